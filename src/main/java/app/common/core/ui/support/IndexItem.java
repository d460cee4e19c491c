package app.common.core.ui.support;

/** A row of an A-Z list: its data and the letter it is filed under ("#" for anything outside A-Z). */
public class IndexItem<T> {
    private T data;
    private String sortLetter;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getSortLetter() {
        return sortLetter;
    }

    public void setSortLetter(String sortLetter) {
        this.sortLetter = sortLetter;
    }
}
