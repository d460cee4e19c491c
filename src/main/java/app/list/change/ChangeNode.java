package app.list.change;

/**
 * Base class for the nodes that make up a tree of changes.
 */
public abstract class ChangeNode {

    public abstract Object getValues();

    /**
     * Zero means unchanged; ChangeNodeList reports 8 when any child is nonzero.
     */
    public abstract int getChangeFlags();

    public abstract ChangeNode[] getChildren();

    public abstract boolean isLeaf();

    public abstract Object getKeys();
}
