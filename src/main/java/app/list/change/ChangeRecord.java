package app.list.change;

import ast.visitor.Node;

/**
 * The change of one node: its original (the key) and the node that now stands in its place (the
 * value, null once removed).
 */
public class ChangeRecord extends ChangeNode {
    public final Node original;
    public Node value;

    public ChangeRecord(Node original, Node value) {
        this.original = original;
        this.value = value;
    }

    /** Sets the node that now stands in place of the original; null removes it. */
    public void setKey(Node value) {
        this.value = value;
    }

    @Override
    public Object getValues() {
        return value;
    }

    @Override
    public Object getKeys() {
        return original;
    }

    /** 0 unchanged, 1 inserted, 2 removed, 4 replaced. */
    @Override
    public int getChangeFlags() {
        if (original == value) return 0;
        if (original == null) return 1;
        if (value == null) return 2;
        return 4;
    }

    @Override
    public ChangeNode[] getChildren() {
        return new ChangeNode[0];
    }

    /** Only a list of changes answers true (see ChangeNodeList). */
    @Override
    public boolean isLeaf() {
        return false;
    }

    @Override
    public String toString() {
        return original + " -> " + value;
    }
}
