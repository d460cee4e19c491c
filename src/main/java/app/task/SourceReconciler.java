/*
 * Parses the current source and reports its problems, references and names, clearing cached data
 * from type fields along the way. reconcileSource reads the task's contents and name, stores them
 * in unit and parses them through a SourceTree, notifying the task scope when the parse reports a
 * change. reconcile then rebuilds options, compiler and reporter, parses the headers of unit into
 * result, clears the fields of every type and runs the reporter over the result. So
 * reconcileSource must run before reconcile, and reconcile before compileUnit, reportProblem or
 * reportErrors, since those read the fields it fills.
 */
package app.task;

import app.Context;

import config.Options;
import config.ReconcileListener;
import config.ReconcilerDispatcher;

import model.Iloader;
import model.ModelNode;
import model.Node;
import model.ProgressMonitor;
import model.SourceFile;
import model.TextContent;

import problem.Environment;
import problem.ErrorHandler;

import source.SourceRequest;

import report.Marker;
import report.Reporter;
import report.ProblemSet;
import report.ProblemInfo;

import java.util.Collections;

import syntax.AstEntry;
import syntax.ParseResult;
import syntax.ProblemEntry;
import syntax.TypeNode;

import org.greenrobot.eclipse.jdt.internal.compiler.ast.IL1Iii_2;
import org.greenrobot.eclipse.jdt.internal.compiler.ast.lIiu4e28I_2;
import org.greenrobot.eclipse.jdt.internal.core.JavaModelManager;
import org.greenrobot.eclipse.jdt.internal.core.lIu4e28lii_2;
import org.greenrobot.eclipse.jdt.internal.core.u4e28u4e28LLlI1_2;

import lifecycle.Resettable;

import prefs.Settings;

import parser.Compiler;

import compile.SourceCache;
import compile.SourceTree;
import compile.SourceUnit;
import compile.SuppressSupport;

import app.task.Task2;
import path.TaskImpl;

import workspace.Resource;
import workspace.WorkspaceAccess;

import util.Loaders;
import util.Ranges;

import debug.DebugFlags;

import text.CharConstants;

import resources.ResourceAdapters;

/**
 * 解析当前源文件，清理其类型节点并报告其中的声明与引用。
 */
public class SourceReconciler extends AbstractReconciler 
implements ReconcileListener,Resettable {
	/**
	 * Assigned only by reconcileSource; reconcile parses it.
	 */
	public SourceRequest unit;
	/**
	 * Filled by reconcile; reportErrors walks its entries.
	 */
	public ParseResult result;
	/**
	 * Left null until reconcile runs, so compileUnit, which reads options.maxProblems, throws
	 * NullPointerException if called first.
	 */
	public Options options;
	public Compiler compiler;
	public Reporter reporter;
	
	public SourceReconciler(Context context) {
		super(context);
	}
	/**
	 * Climbs the parent chain from the first element until getParent returns null, then compiles
	 * the source file taken from that root; the array must hold at least one element.
	 */
	@Override
	public void visitRootNodes(ModelNode[] localRef, 
			ProblemSet problemSet, ProgressMonitor sourceReq) {
		// 沿父节点向上找到根节点
		ModelNode localRef1 = localRef[0];
		while (true) {
		    if (localRef1.getParent() ==null) break;
		    localRef1 = localRef1.getParent();
		}
		SourceFile codeSource = (SourceFile)
			((u4e28u4e28LLlI1_2) localRef1).LLL().丨l丨();
		compileUnit(codeSource, sourceReq);
	}
	
	@Override
	public void reportProblem(Node node,
			ProblemSet problemSet, ProgressMonitor sourceReq) {
		reporter.visitTypes(node, problemSet, sourceReq);
	}

	/**
	 * The local result hides the field, so a compile here leaves the field untouched.
	 */
	@Override
	public void compileUnit(SourceFile sourceFile,ProgressMonitor request) {
		// phase1: parse the source unit
		SourceUnit loader = new SourceUnit(sourceFile,1,1, 
				options.maxProblems);
		ParseResult result = compiler.parse(sourceFile, loader);

		// phase 2: report problems
		reporter.process(
				result, request);
		// phase 3: complete the result
		 reporter.complete(result, true);
	}
	
	/**
	 * Any exception is printed only when DebugFlags.debug is set and is otherwise swallowed,
	 * leaving the fields as far as they were rebuilt.
	 */
	public void reconcile() {
		try {
			Task2 sourceInfo = 
					new TaskImpl(
							TaskScope.getSourceName());
			Resource localRef = WorkspaceAccess.getWorkspace()
			    .getRoot().findFile(sourceInfo.segment(0));
		    lIu4e28lii_2 jdtCodeSource = (lIu4e28lii_2)
		    		JavaModelManager.iI().
		    		LI丨l().
		    		I1LI11(localRef);
		    options = new Options(jdtCodeSource.丨Lill丨IL(true));
		    Environment environment = new Environment(
		    		SuppressSupport.getPolicy(),
		    		options,
					new ErrorHandler()); 
			compiler = new Compiler(environment,false);
		    compiler.tolerant = (true);
		    compiler.scanner.tags = null;
			result = compiler.parseHeaders(unit, 
					new SourceUnit(unit,0,0,options.maxProblems));
			JavaModelManager.iI().Ll丨1(this);
		    Iloader iLoader = Loaders.create(
		    		Collections.singletonList(jdtCodeSource),
		    		JavaModelManager.iI().Liil1L1l(
		    				Settings.PRIMARY, true));
		    reporter = new Reporter(this, options, environment, iLoader);
		    // Types are cleared before the reporter processes the result.
		    visitTypes(result);
		    reporter.process(result,null);
		    reporter.finish();
		    result.scope.clear();
		    result.cleanUp();
		} catch (Exception e) {
			if (DebugFlags.debug){
				e.printStackTrace();
			}
		} finally {
			// Sits in finally, so it runs even when an earlier step threw.
			JavaModelManager.iI().llI(this);
		}
	}

	/**
	 * A null types array counts as zero types, so nothing is cleared.
	 */
	public final void visitTypes(ParseResult result2) {
		int nRaw = 0;
		int nLoop;
		TypeNode[] typeLoop = result2.types;
		nRaw = typeLoop==null?0:typeLoop.length;
		for (nLoop=0;nLoop < nRaw;nLoop++) {
			clearNodes(typeLoop[nLoop]);
		}
	}

	/**
	 * ProblemEntry items with a valid marker give a range from start and source length plus a
	 * member named after the problem; other entries are cast and give either a reference or a
	 * name. An exception at any entry ends the whole walk, so later entries go unreported.
	 */
	public void reportErrors() {
		try {
			int nRaw=0;
			int nLoop;
			AstEntry entry;
			nRaw = result.entryCount;
			for (nLoop=0;nLoop < nRaw;nLoop++) {
				entry = result.entries[nLoop];
				if (entry instanceof ProblemEntry ){
					 
					 ProblemEntry problemEntry = (ProblemEntry) entry;
					 Marker marker = problemEntry.marker;
					 if (marker == null||!marker.isValid()) 
						 continue;
	                 char[] problemName = problemEntry.name.getChars();
	                 ProblemInfo problemInfo = problemEntry.info;
	                 acceptRange(TextRange.PREFIX, 
	        			Ranges.of(
   						problemInfo.start,
   					    problemInfo.source.length));
	                 char[] emptyChars = CharConstants.EMPTY;
	                 acceptMember(
	    					0,
	    					emptyChars,
	    					TextRange.START,
	    					TextRange.END, 
	    					emptyChars,
	    					new char[][] {
	    						problemName}, 
	    					 CharConstants.DEFAULT, true);
				}else {
					 lIiu4e28I_2 problemEntry = (lIiu4e28I_2) entry;
					 if (problemEntry.IiL丨丨())
					 continue;
					 ProblemInfo problemInfo = problemEntry.LLii1I();
					 if (problemInfo == null||!problemInfo.isValid()) 
						 continue;
					 if (problemEntry.丨丨LllL()){
						 acceptReference(problemInfo.start,
								problemInfo.source.length);
					 } else {
						 acceptName(
								problemInfo.name.getChars(),
								problemInfo.source.length); 
					 }
				}
			}
		} catch (Exception e) {
			if (DebugFlags.debug) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Example: a flag word of 0x200001 ANDed with 0x200000 gives 0x200000, so that field is kept,
	 * while 0x1 gives 0 and the field's two members are nulled. A null fields array counts as
	 * empty and null entries are skipped.
	 */
	public final void clearNodes(TypeNode typeNode) {
		IL1Iii_2[] fields = typeNode.fields;
		int nRaw =(fields==null)?0:fields.length,nLoop;
		// 释放未带该标志的字段所缓存的数据，再递归处理成员类型
		IL1Iii_2 field;
		for (nLoop=0;nLoop<nRaw;nLoop++) {
			field =  fields[nLoop];
			if (field!=null&&
			        (field.丨l丨ILiL & isModular) == 0){
				field.I丨ll丨 = null;
				field.Ll11LL11 = null;
			}
		}
		TypeNode[] members = typeNode.memberTypes;
		if (members != null){
			nRaw = members.length;
			for (nLoop=0;nLoop<nRaw;nLoop++){
				clearNodes(members[nLoop]);
			}
			return;
		}
	}

	/**
	 * A cached tree gets requestor attached, and without one a tree is built from the workspace
	 * file with requestor. A null name makes toCharArray throw, which leaves pathBytes null, so
	 * the method returns without parsing and keeps the old unit.
	 */
	public void reconcileSource() {
		String sourceName = null;
		sourceName = TaskScope.getSourceName();
		// 准备语法分析单元
		SourceTree tree = TaskScope.getCache();
		if (tree == null){
			Task2 sourceInfo = 
					new TaskImpl(
							sourceName);
			Resource localRef = 
					WorkspaceAccess.getWorkspace()
					    .getRoot().findFile(sourceInfo.segment(0));
			tree=
	    	 JavaModelManager.iI().LII
			    .llI
			    (ResourceAdapters.adapt(localRef), 
			    		requestor);
		} else {
			 tree.setRequestor(requestor);
		}
		char[] sourceBytes = null;
		char[] pathBytes = null;
		try {
			sourceBytes = TaskScope.getContents();
			pathBytes = sourceName.toCharArray();
		} catch (Exception e) {
			// 取不到内容时不做语法分析
		}
		if (sourceBytes==null||pathBytes==null) {
			return;
		}
		// unit is replaced only after both arrays are obtained.
		SourceRequest requestTree = 
				unit = new SourceRequest(sourceBytes, pathBytes);
	
		// 启动语法分析
	    try {
	    	// The scope is notified only when the parse reports a change; parse failures are
	    	// swallowed unless debugging.
	    	if (tree.parse(requestTree, true, null).hasChanged())
	    	TaskScope.notifyChanged();
	    } catch (Exception e) {
	    	if (DebugFlags.debug) {
		    	e.printStackTrace();
	        }
	    }
	}
	
	/**
	 * Built at construction around this instance and handed to every tree that reconcileSource
	 * parses.
	 */
	public SourceCache requestor = 
			new SourceCacheAdapter(this);
	
	@Override
	public void handleRequest(TextContent _content, 
			Reporter _reporter) {
		ReconcilerDispatcher.dispatch(this, 
				_content, _reporter);
	}
	/**
	 * Bit mask tested in clearNodes; fields with this bit set keep their data.
	 */
	private static final long isModular = 0x200000;
}
