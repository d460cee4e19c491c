/*
 * Keeps an ordered list of change items beside a list of keys, and finds, inserts, rekeys and
 * drops items by object identity. The key-list constructor leaves the item list null. getNodes
 * then builds it on first use, with one ChangeRecord per key. Most methods reach items through
 * getNodes. getChangeFlags instead reads the field directly and reports 0 while the field is still
 * null.
 */
package app.list.change;

import ast.visitor.Node;

import java.util.ArrayList;
import java.util.List;

public class ChangeNodeList extends ChangeNode {
    public List keys;
    /**
     * Null until getNodes builds it, when the object was created from a key list.
     */
    public List nodes;

    public ChangeNodeList(ChangeNode[] nodes) {
        this.nodes = new ArrayList(nodes.length * 2);
        // Only items with a non-null key add to keys, so keys can be shorter than nodes and its
        // positions need not match item indexes.
        this.keys = new ArrayList(nodes.length * 2);

        int len = nodes.length;
        for (int i = 0; i < len; i++) {
            ChangeNode n = nodes[i];
            this.nodes.add(n);
            if (n.getKeys() != null) {
                keys.add(n.getKeys());
            }
        }
    }

    public ChangeNodeList(List keys) {
        this.keys = new ArrayList(keys);
    }

    /**
     * Searches the items from the end. Bit 2 of <code>flags</code> matches an item's keys,
     * bit 1 matches its values.
     */
    public int indexOf(Node target, int flags) {
        List items = getNodes();
        ChangeNode item;
        // Comparison is by reference and runs backwards, so the highest matching index wins. With
        // flags 3 an item matching either its key or its value is found; with flags 0 the result
        // is always -1.
        for (int i = items.size() - 1; i >= 0; --i) {
            item = (ChangeNode)items.get(i);
            if ((flags & 2) != 0) {
                if (item.getKeys() == target) {
                    return i;
                }
            }
            if ((flags & 1) != 0) {
                if (item.getValues() == target) {
                    return i;
                }
            }
        }
        return -1;
    }

    public void setKey(Node key, int ix) {
        // Throws ClassCastException if the item at ix is not a ChangeRecord, and
        // IndexOutOfBoundsException if ix is out of range.
        ChangeRecord item = (ChangeRecord)getNodes().get(ix);
        item.setKey(key);
    }

    public ChangeNode removeItem(Node key) {
        return replaceItem(key, null);
    }

    public ChangeNode insertItem(Node value, int ix) {
        ChangeRecord item = new ChangeRecord(null, value);
        // An ix of -1 appends; any other value must lie in 0..size, so ix 0 puts the new item
        // first.
        if (ix != -1) {
            getNodes().add(ix, item);
        } else {
            getNodes().add(item);
        }
        return item;
    }

    // key may be null; an item whose key and values are both null is removed
    public ChangeNode replaceItem(Node value, Node key) {
        if (value == null) {
            throw new IllegalArgumentException();
        }
        List items = getNodes();
        for (int i = 0, size = items.size(); i < size; i++) {
            ChangeRecord item = (ChangeRecord)items.get(i);
            // Only the first item from the front whose key or value is the same object as value is
            // changed.
            if (value == item.getKeys() || value == item.getValues()) {
                item.setKey(key);
                if ((item.getValues() == null) && (item.getKeys() == null)) {
                    // Removing inside the loop works because the method returns at once, so the
                    // cached size is never reused.
                    items.remove(i);
                    return null; // this item has gone away
                } else {
                    return item;
                }
            }
        }
        return null; // item not found
    }

    public final List getNodes() {
        if (nodes == null) {
            int len = keys.size();
            nodes = new ArrayList(2 * len);
            for (int i = 0; i < len; i++) {
                Node n = (Node)keys.get(i);
                nodes.add(new ChangeRecord(n, n));
            }
        }
        return nodes;
    }

    public int getFlagsAt(int index) {
        return (((ChangeRecord)getNodes().get(index)).getChangeFlags());
    }

    @Override
    public Object getValues() {
        List<ChangeNode> nodes = getNodes();
        List values = new ArrayList(nodes.size());
        int len = nodes.size();
        for (int i = 0; i < len; i++) {
            Object value = nodes.get(i).getValues();
            if (value != null) {
                values.add(value);
            }
        }
        return values;
    }

    @Override
    public Object getKeys() {
        return keys;
    }

    @Override
    public int getChangeFlags() {
        // Returns 8 as soon as any child reports a nonzero flag; children with flags 0 and 4 give
        // 8.
        if (nodes != null) {
            int len = nodes.size();
            for (int i = 0; i < len; i++) {
                if (((ChangeNode)nodes.get(i)).getChangeFlags() != 0) {
                    return 8;
                }
            }
            return 0;
        } else {
            return 0;
        }
    }

    @Override
    public ChangeNode[] getChildren() {
        List<ChangeNode> items = getNodes();
        return (ChangeNode[])items.toArray(new ChangeNode[items.size()]);
    }

    @Override
    public boolean isLeaf() {
        return true;
    }

    @Override
    public String toString() {
        StringBuffer s = new StringBuffer();
        s.append(" [list change\n\t");
        ChangeNode[] ch = getChildren();
        for (int i = 0; i < ch.length; i++) {
            if (i != 0) {
                s.append("\n\t");
            }
            s.append(ch[i]);
        }
        s.append("\n]");
        return s.toString();
    }
}
