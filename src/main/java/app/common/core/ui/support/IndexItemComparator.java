package app.common.core.ui.support;

import java.util.Comparator;

/** Orders A-Z list rows by letter, "#" last; rows under one letter keep their order. */
public class IndexItemComparator implements Comparator<IndexItem<?>> {

    @Override
    public int compare(IndexItem<?> a, IndexItem<?> b) {
        boolean aHash = "#".equals(a.getSortLetter());
        boolean bHash = "#".equals(b.getSortLetter());
        if (aHash != bHash) {
            return aHash ? 1 : -1;
        }
        return a.getSortLetter().compareTo(b.getSortLetter());
    }
}
