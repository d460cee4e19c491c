/*
 * Funnels the many typed callbacks of a node visitor into two untyped hooks: each visit override
 * passes its node to enterNode and each endVisit override passes it to leaveNode. Code that treats
 * all node kinds alike therefore needs only those two methods. Apart from Block and ArrayType, the
 * boolean a visit override returns is exactly what enterNode returned for that node, so enterNode
 * alone decides whether children are visited. A Block is still announced to enterNode but its
 * children are always skipped, and an ArrayType reaches enterNode only when the inherited visit
 * from TextRange returns true. The class declares no fields, so any state linking an enterNode
 * call to its later leaveNode call is held outside this class.
 */
package ast.visitor;

/**
 * Visitor which hands every {@code visit} call to {@link #enterNode(Node)} and every {@code endVisit} call to
 * {@link #leaveNode(Node)}.
 */
public class DelegatingNodeVisitor extends TextRange {

  /**
   * Each endVisit override forwards the node unchanged and returns nothing, so leaveNode receives
   * it typed only as Node and has to test the runtime type if it needs the concrete kind.
   */
  @Override
  public void endVisit(PackageUtils node) {
    leaveNode(node);
  }

  /**
   * The boolean passes straight through from enterNode, and a false result keeps the traversal out
   * of this node's children, the same rule the Block override relies on.
   */
  @Override
  public boolean visit(PackageUtils node) {
    return enterNode(node);
  }

  @Override
  public void endVisit(ClassDeclaration node) {
    leaveNode(node);
  }

  /**
   * Because descent is decided by enterNode, a false result for a ClassDeclaration keeps the
   * method declarations nested in it from ever reaching enterNode through this visitor.
   */
  @Override
  public boolean visit(ClassDeclaration node) {
    return enterNode(node);
  }

  @Override
  public void endVisit(Annotation node) {
    leaveNode(node);
  }

  @Override
  public boolean visit(Annotation node) {
    return enterNode(node);
  }

  @Override
  public void endVisit(MethodCall node) {
    leaveNode(node);
  }

  @Override
  public boolean visit(MethodCall node) {
    return enterNode(node);
  }

  @Override
  public void endVisit(FieldAccess node) {
    leaveNode(node);
  }

  @Override
  public boolean visit(FieldAccess node) {
    return enterNode(node);
  }

  @Override
  public void endVisit(Assignment node) {
    leaveNode(node);
  }

  @Override
  public boolean visit(Assignment node) {
    return enterNode(node);
  }

  @Override
  public void endVisit(Block node) {
    // Unlike the visit override below, this forwards every time. If the traversal calls endVisit
    // after a false visit, leaveNode receives the block even though nothing inside it was
    // announced between the two calls.
    leaveNode(node);
  }

  /**
   * enterNode still sees the Block itself, but its result is discarded. Example: for a block
   * holding one ReturnStatement, enterNode(block) may return true, yet the visit override for the
   * ReturnStatement is never reached, so enterNode runs for the block only.
   */
  @Override
  public boolean visit(Block node) {
    enterNode(node);
    // the children of a block are never visited
    return false;
  }

  @Override
  public void endVisit(TextSpan node) {
    leaveNode(node);
  }

  @Override
  public boolean visit(TextSpan node) {
    return enterNode(node);
  }

  @Override
  public void endVisit(TextContent node) {
    leaveNode(node);
  }

  @Override
  public boolean visit(TextContent node) {
    return enterNode(node);
  }

  @Override
  public void endVisit(Parameter node) {
    leaveNode(node);
  }

  @Override
  public boolean visit(Parameter node) {
    return enterNode(node);
  }

  @Override
  public void endVisit(ReturnStatement node) {
    leaveNode(node);
  }

  @Override
  public boolean visit(ReturnStatement node) {
    return enterNode(node);
  }

  @Override
  public void endVisit(WhileStatement node) {
    leaveNode(node);
  }

  /**
   * If a braced loop body is held as a Block, enterNode can see the loop node and that Block but
   * no statement inside the body; an unbraced single-statement body is not cut off this way.
   */
  @Override
  public boolean visit(WhileStatement node) {
    return enterNode(node);
  }

  @Override
  public void endVisit(ForStatement node) {
    leaveNode(node);
  }

  @Override
  public boolean visit(ForStatement node) {
    return enterNode(node);
  }

  @Override
  public void endVisit(IfStatement node) {
    leaveNode(node);
  }

  @Override
  public boolean visit(IfStatement node) {
    return enterNode(node);
  }

  @Override
  public void endVisit(SwitchCase node) {
    leaveNode(node);
  }

  @Override
  public boolean visit(SwitchCase node) {
    return enterNode(node);
  }

  @Override
  public void endVisit(CommentResultCallback node) {
    leaveNode(node);
  }

  @Override
  public boolean visit(CommentResultCallback node) {
    return enterNode(node);
  }

  @Override
  public void endVisit(Literal node) {
    leaveNode(node);
  }

  @Override
  public boolean visit(Literal node) {
    return enterNode(node);
  }

  @Override
  public void endVisit(ArrayAccess node) {
    leaveNode(node);
  }

  @Override
  public boolean visit(ArrayAccess node) {
    return enterNode(node);
  }

  @Override
  public void endVisit(ConstructorCall node) {
    leaveNode(node);
  }

  @Override
  public boolean visit(ConstructorCall node) {
    return enterNode(node);
  }

  @Override
  public void endVisit(Cast node) {
    leaveNode(node);
  }

  @Override
  public boolean visit(Cast node) {
    return enterNode(node);
  }

  @Override
  public void endVisit(Identifier node) {
    leaveNode(node);
  }

  @Override
  public boolean visit(Identifier node) {
    return enterNode(node);
  }

  @Override
  public void endVisit(BinaryOperation node) {
    leaveNode(node);
  }

  @Override
  public boolean visit(BinaryOperation node) {
    return enterNode(node);
  }

  @Override
  public void endVisit(UnaryOperation node) {
    leaveNode(node);
  }

  @Override
  public boolean visit(UnaryOperation node) {
    return enterNode(node);
  }

  @Override
  public void endVisit(ConditionalExpression node) {
    leaveNode(node);
  }

  @Override
  public boolean visit(ConditionalExpression node) {
    return enterNode(node);
  }

  @Override
  public void endVisit(ImportStatement node) {
    leaveNode(node);
  }

  @Override
  public boolean visit(ImportStatement node) {
    return enterNode(node);
  }

  @Override
  public void endVisit(ExpressionStatement node) {
    leaveNode(node);
  }

  @Override
  public boolean visit(ExpressionStatement node) {
    return enterNode(node);
  }

  @Override
  public void endVisit(VariableDeclaration node) {
    leaveNode(node);
  }

  @Override
  public boolean visit(VariableDeclaration node) {
    return enterNode(node);
  }

  @Override
  public void endVisit(Comment node) {
    leaveNode(node);
  }

  /**
   * Comment and Javadoc nodes go through the same two hooks as code nodes, so enterNode and
   * leaveNode receive them whenever the traversal delivers them.
   */
  @Override
  public boolean visit(Comment node) {
    return enterNode(node);
  }

  @Override
  public void endVisit(MethodDeclaration node) {
    leaveNode(node);
  }

  /**
   * Where a method body is held as a Block, the Block override caps descent there: enterNode sees
   * the MethodDeclaration and the body Block but no statement inside that body, whatever enterNode
   * returns for the method.
   */
  @Override
  public boolean visit(MethodDeclaration node) {
    return enterNode(node);
  }

  @Override
  public void endVisit(InterfaceDeclaration node) {
    leaveNode(node);
  }

  @Override
  public boolean visit(InterfaceDeclaration node) {
    return enterNode(node);
  }

  @Override
  public void endVisit(EnumDeclaration node) {
    leaveNode(node);
  }

  @Override
  public boolean visit(EnumDeclaration node) {
    return enterNode(node);
  }

  @Override
  public void endVisit(EnumConstant node) {
    leaveNode(node);
  }

  @Override
  public boolean visit(EnumConstant node) {
    return enterNode(node);
  }

  @Override
  public void endVisit(Label node) {
    leaveNode(node);
  }

  @Override
  public boolean visit(Label node) {
    return enterNode(node);
  }

  @Override
  public void endVisit(Modifier node) {
    leaveNode(node);
  }

  @Override
  public boolean visit(Modifier node) {
    return enterNode(node);
  }

  @Override
  public void endVisit(Initializer node) {
    leaveNode(node);
  }

  /**
   * Initializer bodies are braced in Java syntax, so if the body is a Block node, nothing inside a
   * static or instance initializer reaches enterNode.
   */
  @Override
  public boolean visit(Initializer node) {
    return enterNode(node);
  }

  @Override
  public void endVisit(Type node) {
    leaveNode(node);
  }

  @Override
  public boolean visit(Type node) {
    return enterNode(node);
  }

  @Override
  public void endVisit(TypeParameter node) {
    leaveNode(node);
  }

  @Override
  public boolean visit(TypeParameter node) {
    return enterNode(node);
  }

  @Override
  public void endVisit(Wildcard node) {
    leaveNode(node);
  }

  @Override
  public boolean visit(Wildcard node) {
    return enterNode(node);
  }

  @Override
  public void endVisit(Name node) {
    leaveNode(node);
  }

  @Override
  public boolean visit(Name node) {
    return enterNode(node);
  }

  @Override
  public void endVisit(ArrayType node) {
    leaveNode(node);
  }

  @Override
  public boolean visit(ArrayType node) {
    // delegate only when the base visitor would descend into the node
    if(super.visit(node)) {
      // Descent needs two agreeing answers: true from super.visit and then true from enterNode. A
      // true from super.visit followed by false from enterNode still skips the children.
      return enterNode(node);
    }
    // On this path enterNode is skipped, yet endVisit(ArrayType) above forwards to leaveNode
    // unconditionally. If the traversal calls endVisit after a false visit, leaveNode can
    // therefore receive an ArrayType that enterNode never saw.
    return false;
  }

  /**
   * From here on each endVisit is listed ahead of the visit for a different node kind. Java picks
   * these overloads by parameter type, so the order has no effect on which node reaches which
   * hook.
   */
  @Override
  public void endVisit(Javadoc node) {
    leaveNode(node);
  }

  @Override
  public void endVisit(ArrayInitializer node) {
    leaveNode(node);
  }

  @Override
  public boolean visit(Javadoc node) {
    return enterNode(node);
  }

  @Override
  public void endVisit(ForEachStatement node) {
    leaveNode(node);
  }

  @Override
  public boolean visit(ArrayInitializer node) {
    return enterNode(node);
  }

  @Override
  public void endVisit(ThrowStatement node) {
    leaveNode(node);
  }

  @Override
  public boolean visit(ForEachStatement node) {
    return enterNode(node);
  }

  @Override
  public void endVisit(TryStatement node) {
    leaveNode(node);
  }

  @Override
  public boolean visit(ThrowStatement node) {
    return enterNode(node);
  }

  @Override
  public void endVisit(CatchClause node) {
    leaveNode(node);
  }

  /**
   * Try, catch and finally bodies are always braced in Java syntax. If the tree holds them as
   * Block nodes, enterNode can see the TryStatement, its TryResource and CatchClause nodes, but
   * none of the guarded or handling statements.
   */
  @Override
  public boolean visit(TryStatement node) {
    return enterNode(node);
  }

  @Override
  public void endVisit(TryResource node) {
    leaveNode(node);
  }

  @Override
  public boolean visit(CatchClause node) {
    return enterNode(node);
  }

  @Override
  public void endVisit(SynchronizedStatement node) {
    leaveNode(node);
  }

  @Override
  public boolean visit(TryResource node) {
    return enterNode(node);
  }

  @Override
  public void endVisit(AssertStatement node) {
    leaveNode(node);
  }

  @Override
  public boolean visit(SynchronizedStatement node) {
    return enterNode(node);
  }

  @Override
  public void endVisit(BreakStatement node) {
    leaveNode(node);
  }

  @Override
  public boolean visit(AssertStatement node) {
    return enterNode(node);
  }

  @Override
  public void endVisit(ContinueStatement node) {
    leaveNode(node);
  }

  @Override
  public boolean visit(BreakStatement node) {
    return enterNode(node);
  }

  @Override
  public void endVisit(YieldStatement node) {
    leaveNode(node);
  }

  @Override
  public boolean visit(ContinueStatement node) {
    return enterNode(node);
  }

  @Override
  public void endVisit(SwitchStatement node) {
    leaveNode(node);
  }

  /**
   * A YieldStatement, like any other node, reaches enterNode only when no Block lies between it
   * and the root of the traversal, because the Block override never descends.
   */
  @Override
  public boolean visit(YieldStatement node) {
    return enterNode(node);
  }

  @Override
  public void endVisit(EmptyStatement node) {
    leaveNode(node);
  }

  /**
   * Case bodies written with braces stop at their Block, so statements under such a case never
   * reach enterNode even when enterNode returns true for the SwitchStatement and SwitchCase.
   */
  @Override
  public boolean visit(SwitchStatement node) {
    return enterNode(node);
  }

  @Override
  public void endVisit(ThisReference node) {
    leaveNode(node);
  }

  @Override
  public boolean visit(EmptyStatement node) {
    return enterNode(node);
  }

  @Override
  public void endVisit(SuperReference node) {
    leaveNode(node);
  }

  @Override
  public boolean visit(ThisReference node) {
    return enterNode(node);
  }

  @Override
  public void endVisit(QualifiedName node) {
    leaveNode(node);
  }

  @Override
  public boolean visit(SuperReference node) {
    return enterNode(node);
  }

  @Override
  public void endVisit(MemberReference node) {
    leaveNode(node);
  }

  @Override
  public boolean visit(QualifiedName node) {
    return enterNode(node);
  }

  @Override
  public void endVisit(MethodReference node) {
    leaveNode(node);
  }

  @Override
  public boolean visit(MemberReference node) {
    return enterNode(node);
  }

  @Override
  public void endVisit(ClassLiteral node) {
    leaveNode(node);
  }

  @Override
  public boolean visit(MethodReference node) {
    return enterNode(node);
  }

  @Override
  public void endVisit(InstanceOfExpression node) {
    leaveNode(node);
  }

  @Override
  public boolean visit(ClassLiteral node) {
    return enterNode(node);
  }

  @Override
  public void endVisit(NewArray node) {
    leaveNode(node);
  }

  @Override
  public boolean visit(InstanceOfExpression node) {
    return enterNode(node);
  }

  @Override
  public void endVisit(ArrayCreation node) {
    leaveNode(node);
  }

  @Override
  public boolean visit(NewArray node) {
    return enterNode(node);
  }

  @Override
  public void endVisit(NullLiteral node) {
    leaveNode(node);
  }

  @Override
  public boolean visit(ArrayCreation node) {
    return enterNode(node);
  }

  @Override
  public void endVisit(StringLiteral node) {
    leaveNode(node);
  }

  @Override
  public boolean visit(NullLiteral node) {
    return enterNode(node);
  }

  @Override
  public void endVisit(CharLiteral node) {
    leaveNode(node);
  }

  @Override
  public boolean visit(StringLiteral node) {
    return enterNode(node);
  }

  @Override
  public void endVisit(DoubleLiteral node) {
    leaveNode(node);
  }

  @Override
  public boolean visit(CharLiteral node) {
    return enterNode(node);
  }

  @Override
  public void endVisit(FloatLiteral node) {
    leaveNode(node);
  }

  @Override
  public boolean visit(DoubleLiteral node) {
    return enterNode(node);
  }

  @Override
  public void endVisit(IntegerLiteral node) {
    leaveNode(node);
  }

  @Override
  public boolean visit(FloatLiteral node) {
    return enterNode(node);
  }

  @Override
  public void endVisit(LongLiteral node) {
    leaveNode(node);
  }

  @Override
  public boolean visit(IntegerLiteral node) {
    return enterNode(node);
  }

  @Override
  public void endVisit(BooleanLiteral node) {
    leaveNode(node);
  }

  @Override
  public boolean visit(LongLiteral node) {
    return enterNode(node);
  }

  @Override
  public void endVisit(ParenthesizedExpression node) {
    leaveNode(node);
  }

  @Override
  public boolean visit(BooleanLiteral node) {
    return enterNode(node);
  }

  @Override
  public void endVisit(Ellipsis node) {
    leaveNode(node);
  }

  @Override
  public boolean visit(ParenthesizedExpression node) {
    return enterNode(node);
  }

  @Override
  public void endVisit(ModuleDeclaration node) {
    leaveNode(node);
  }

  @Override
  public boolean visit(Ellipsis node) {
    return enterNode(node);
  }

  @Override
  public void endVisit(RequiresDirective node) {
    leaveNode(node);
  }

  /**
   * Module directives such as RequiresDirective and ExportsDirective reach enterNode only if
   * enterNode returned true for the enclosing ModuleDeclaration, because that result is what this
   * override returns.
   */
  @Override
  public boolean visit(ModuleDeclaration node) {
    return enterNode(node);
  }

  @Override
  public void endVisit(ExportsDirective node) {
    leaveNode(node);
  }

  @Override
  public boolean visit(RequiresDirective node) {
    return enterNode(node);
  }

  @Override
  public void endVisit(OpensDirective node) {
    leaveNode(node);
  }

  @Override
  public boolean visit(ExportsDirective node) {
    return enterNode(node);
  }

  @Override
  public void endVisit(UsesDirective node) {
    leaveNode(node);
  }

  @Override
  public boolean visit(OpensDirective node) {
    return enterNode(node);
  }

  @Override
  public void endVisit(ProvidesDirective node) {
    leaveNode(node);
  }

  @Override
  public boolean visit(UsesDirective node) {
    return enterNode(node);
  }

  @Override
  public void endVisit(AnnotatedType node) {
    leaveNode(node);
  }

  @Override
  public boolean visit(ProvidesDirective node) {
    return enterNode(node);
  }

  @Override
  public void endVisit(IntersectionType node) {
    leaveNode(node);
  }

  @Override
  public boolean visit(AnnotatedType node) {
    return enterNode(node);
  }

  @Override
  public void endVisit(UnionType node) {
    leaveNode(node);
  }

  @Override
  public boolean visit(IntersectionType node) {
    return enterNode(node);
  }

  @Override
  public void endVisit(ArrayDimension node) {
    leaveNode(node);
  }

  @Override
  public boolean visit(UnionType node) {
    return enterNode(node);
  }

  @Override
  public void endVisit(PrimitiveType node) {
    leaveNode(node);
  }

  @Override
  public boolean visit(ArrayDimension node) {
    return enterNode(node);
  }

  @Override
  public void endVisit(ClassType node) {
    leaveNode(node);
  }

  @Override
  public boolean visit(PrimitiveType node) {
    return enterNode(node);
  }

  @Override
  public void endVisit(ReferenceType node) {
    leaveNode(node);
  }

  @Override
  public boolean visit(ClassType node) {
    return enterNode(node);
  }

  @Override
  public void endVisit(TypeArgument node) {
    leaveNode(node);
  }

  @Override
  public boolean visit(ReferenceType node) {
    return enterNode(node);
  }

  @Override
  public void endVisit(TypeBound node) {
    leaveNode(node);
  }

  @Override
  public boolean visit(TypeArgument node) {
    return enterNode(node);
  }

  @Override
  public void endVisit(MarkerAnnotation node) {
    leaveNode(node);
  }

  @Override
  public boolean visit(TypeBound node) {
    return enterNode(node);
  }

  @Override
  public void endVisit(SingleMemberAnnotation node) {
    leaveNode(node);
  }

  /**
   * The annotation kinds each have their own override alongside the general Annotation one. The
   * overload that runs is chosen by the static argument type at the traversal's call site, but
   * every choice ends in the same enterNode call.
   */
  @Override
  public boolean visit(MarkerAnnotation node) {
    return enterNode(node);
  }

  @Override
  public void endVisit(NormalAnnotation node) {
    leaveNode(node);
  }

  @Override
  public boolean visit(SingleMemberAnnotation node) {
    return enterNode(node);
  }

  @Override
  public void endVisit(MemberValuePair node) {
    leaveNode(node);
  }

  @Override
  public boolean visit(NormalAnnotation node) {
    return enterNode(node);
  }

  @Override
  public void endVisit(ElementValue node) {
    leaveNode(node);
  }

  @Override
  public boolean visit(MemberValuePair node) {
    return enterNode(node);
  }

  @Override
  public void endVisit(LambdaExpression node) {
    leaveNode(node);
  }

  @Override
  public boolean visit(ElementValue node) {
    return enterNode(node);
  }

  @Override
  public void endVisit(ObjectCreation node) {
    leaveNode(node);
  }

  /**
   * A lambda whose body is held as a Block is cut off at that Block, so enterNode sees the
   * LambdaExpression but no statement of its body. An expression body is not affected by the Block
   * rule.
   */
  @Override
  public boolean visit(LambdaExpression node) {
    return enterNode(node);
  }

  @Override
  public void endVisit(LocalVariable node) {
    leaveNode(node);
  }

  @Override
  public boolean visit(ObjectCreation node) {
    return enterNode(node);
  }

  @Override
  public boolean visit(LocalVariable node) {
    return enterNode(node);
  }

  /**
   * Visits an AST {@link Node}; the result is returned from the delegating {@code visit} call.
   * @param node the node to visit.
   * @return the value the delegating {@code visit} call returns.
   */
  public boolean enterNode(Node node) {
    // Every visit override except those for Block and ArrayType returns this value unchanged, so
    // this is the single point that decides whether children are visited. Block ignores the value,
    // and ArrayType consults it only after super.visit returns true.
    throw null;
  }

  /**
   * Leaves an AST {@link Node}.
   * @param node the node being left.
   */
  public void leaveNode(Node node) {
    // This returns nothing, so unlike enterNode it has no say in which nodes are visited next. A
    // counter raised in enterNode and lowered here would track nesting depth. The exceptions are
    // that a Block's children never raise it, and an ArrayType rejected by super.visit can lower
    // it without raising it when endVisit still runs.
    throw null;
  }
}
