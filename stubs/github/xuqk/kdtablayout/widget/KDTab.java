// Stand-in for KDTabLayout (com.github.xuqk:KDTabLayout), which no registry here serves.
package github.xuqk.kdtablayout.widget;

import android.content.Context;
import android.view.View;

/** One tab of a KDTabLayout; it draws itself by how far it is selected (0 to 1). */
public abstract class KDTab extends View {
    protected float selection;

    public KDTab(Context context) {
        super(context);
    }

    public void setSelection(float selection) {
        this.selection = selection;
        invalidate();
    }

    public float getSelection() {
        return selection;
    }
}
