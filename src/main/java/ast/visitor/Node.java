package ast.visitor;

/**
 * A node of a syntax tree. Change lists compare nodes by identity.
 */
public class Node {
}
