package callback;

import android.view.View;

/** A choice made in a gender popup: the tapped view and the gender (1 man, 2 woman, 0 other). */
public interface SexSelectListener {
    void onSelect(View view, int sex);
}
