/*
 * Shows a two-item dialog for one book and routes the choice to the callback with the same novelId
 * and position it was opened with.
 */
package lib.app.mvp.presenter.book;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.pointsculture.finovel.R;

/**
 * The actions on a shelved book (long press): open its details or delete it from the shelf.
 */
public class BookActionPresenter {

    public interface Callback {
        void onShowBookDetail(String novelId, int position);

        void onDeleteBook(String novelId, int position);
    }

    public Callback callback;

    public BookActionPresenter(Callback callback) {
        this.callback = callback;
    }

    public void showActions(Activity activity, final String novelId, final int position) {
        String[] actions = {activity.getString(R.string.book_detail), activity.getString(R.string.delete)};
        new AlertDialog.Builder(activity).setItems(actions, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Item 0 is the detail entry in the actions array and every other index deletes,
                // so the array's order and this branch must agree.
                if (which == 0) {
                    callback.onShowBookDetail(novelId, position);
                } else {
                    callback.onDeleteBook(novelId, position);
                }
            }
        }).show();
    }
}
