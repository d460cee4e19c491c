/*
 * Binds one new-task item into its row view. It shows the gold amount and the title, then sets
 * text colors, backgrounds and the state icon from taskState and from the item's position in
 * newTasks. isForViewType accepts every item. newTasks is read only for null and for its size,
 * which tells the first and last rows from the middle ones. If newTasks is null, only the gold
 * text, its triangle visibility and the title are set, and all state and connector styling is
 * skipped.
 */
package app.task.gift;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.jalvilia.page.task.net.QueryUserMyNewTaskWapResponse;
import com.pointsculture.finovel.R;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class NewTaskDelegate implements adapter.ItemDelegate<QueryUserMyNewTaskWapResponse.NewTaskItem> {
    /**
     * Used only to resolve colors and drawables through ContextCompat while binding.
     */
    public Context context ;
    /**
     * Compared against position through size() - 1 to find the last row, so it must be the same
     * list the adapter shows for edge rows to be styled correctly.
     */
    public List<QueryUserMyNewTaskWapResponse.NewTaskItem> newTasks ;

    public NewTaskDelegate(Context context, List<QueryUserMyNewTaskWapResponse.NewTaskItem> newTasks) {
        this.context = context;
        this.newTasks = newTasks;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_taskcenter_new_task_item_layout;
    }

    @Override
    public boolean isForViewType(QueryUserMyNewTaskWapResponse.NewTaskItem item, int position) {
        // Returns true for every item and position, so this delegate never rejects an item.
        return true;
    }

    @Override
    public void bindItem(ViewHolder holder, QueryUserMyNewTaskWapResponse.NewTaskItem item, int position) {
        TextView tv_new_task_gold = holder.getView(R.id.tv_new_task_gold) ;
        View v_new_task_triangle = holder.getView(R.id.v_new_task_triangle) ;
        View v_left_new_task = holder.getView(R.id.v_left_new_task) ;
        ImageView iv_new_task_state = holder.getView(R.id.iv_new_task_state) ;
        View v_right_new_task = holder.getView(R.id.v_right_new_task) ;
        TextView tv_new_task_name = holder.getView(R.id.tv_new_task_name) ;

        // An empty or null gold hides both the amount and the triangle view that goes with it, and
        // the text is also cleared.
        if (!TextUtils.isEmpty(item.gold)){
            tv_new_task_gold.setText(item.gold);
            tv_new_task_gold.setVisibility(View.VISIBLE);
            v_new_task_triangle.setVisibility(View.VISIBLE);
        }else {
            tv_new_task_gold.setText("");
            tv_new_task_gold.setVisibility(View.GONE);
            v_new_task_triangle.setVisibility(View.GONE);
        }
        tv_new_task_name.setText(TextUtils.isEmpty(item.tasktitle)?"":item.tasktitle);

        if (newTasks != null) {
            // State sets the gold text color and background, the triangle background, the icon and
            // the title color. 1 uses the gray set, 2 uses the yellow set with white gold text,
            // and 3, 4 and 5 share the same pink set. Any other value changes none of these, so
            // the views keep whatever an earlier bind set on them.
            if (item.taskState == 1) {
                tv_new_task_gold.setTextColor(ContextCompat.getColor(context, R.color.color9F9F9F));
                tv_new_task_gold.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_new_tsk_text_gray));
                v_new_task_triangle.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_new_task_triangle_down_gray));
                iv_new_task_state.setImageResource(R.drawable.icon_gold_gray);
                tv_new_task_name.setTextColor(ContextCompat.getColor(context, R.color.colorC3C3C3));
            } else if (item.taskState == 2) {
                tv_new_task_gold.setTextColor(ContextCompat.getColor(context, com.belsavan.easyad.R.color.color_white_ffffff));
                tv_new_task_gold.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_new_tsk_text_yellow));
                v_new_task_triangle.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_new_task_triangle_down_yellow));
                iv_new_task_state.setImageResource(R.drawable.icon_gold);
                tv_new_task_name.setTextColor(ContextCompat.getColor(context, R.color.colorB55D32));
            } else if (item.taskState == 3) {
                tv_new_task_gold.setTextColor(ContextCompat.getColor(context, R.color.colorBA7452));
                tv_new_task_gold.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_new_tsk_text_pink));
                v_new_task_triangle.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_new_task_triangle_down_pink));
                iv_new_task_state.setImageResource(R.drawable.icon_gold_pink);
                tv_new_task_name.setTextColor(ContextCompat.getColor(context, R.color.colorD9B4A2));
            } else if (item.taskState == 4 || item.taskState == 5) {
                tv_new_task_gold.setTextColor(ContextCompat.getColor(context, R.color.colorBA7452));
                tv_new_task_gold.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_new_tsk_text_pink));
                v_new_task_triangle.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_new_task_triangle_down_pink));
                iv_new_task_state.setImageResource(R.drawable.icon_gold_pink);
                tv_new_task_name.setTextColor(ContextCompat.getColor(context, R.color.colorD9B4A2));
            }
            // Connector backgrounds depend on where the row sits. With a single item, position 0
            // is also size() - 1, and the position == 0 branch wins. For example, with five items,
            // position 0 takes the first-row branch, position 4 the last-row branch, and positions
            // 1 to 3 the middle branch.
            if (position == 0 || position == newTasks.size() - 1) {
                if (position == 0) {
                    // First row: the left view gets a drawable, yellow for states 1 to 3 and pink
                    // for 4 and 5. The right view gets a plain color: color6BC8AA for states 1 and
                    // 2, and color_f5f5f5 for 3 to 5.
                    if (item.taskState == 1) {
                        v_left_new_task.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_new_task_yellow));
                        v_right_new_task.setBackground(ContextCompat.getDrawable(context, R.color.color6BC8AA));
                    } else if (item.taskState == 2) {
                        v_left_new_task.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_new_task_yellow));
                        v_right_new_task.setBackground(ContextCompat.getDrawable(context, R.color.color6BC8AA));
                    } else if (item.taskState == 3) {
                        v_left_new_task.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_new_task_yellow));
                        v_right_new_task.setBackground(ContextCompat.getDrawable(context, com.belsavan.easyad.R.color.color_f5f5f5));
                    } else if (item.taskState == 4 || item.taskState == 5) {
                        v_left_new_task.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_new_task_pink));
                        v_right_new_task.setBackground(ContextCompat.getDrawable(context, com.belsavan.easyad.R.color.color_f5f5f5));
                    }
                } else {
                    // The last row mirrors the first. The drawable goes on the right view, yellow
                    // for 1 and 2 and pink for 3 to 5. The plain color goes on the left:
                    // color6BC8AA for 1 to 3, and color_f5f5f5 for 4 and 5.
                    if (item.taskState == 1) {
                        v_left_new_task.setBackground(ContextCompat.getDrawable(context, R.color.color6BC8AA));
                        v_right_new_task.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_new_task_yellow));
                    } else if (item.taskState == 2) {
                        v_left_new_task.setBackground(ContextCompat.getDrawable(context, R.color.color6BC8AA));
                        v_right_new_task.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_new_task_yellow));
                    } else if (item.taskState == 3) {
                        v_left_new_task.setBackground(ContextCompat.getDrawable(context, R.color.color6BC8AA));
                        v_right_new_task.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_new_task_pink));
                    } else if (item.taskState == 4 || item.taskState == 5) {
                        v_left_new_task.setBackground(ContextCompat.getDrawable(context, com.belsavan.easyad.R.color.color_f5f5f5));
                        v_right_new_task.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_new_task_pink));
                    }
                }
            } else {
                // Middle rows use plain colors on both sides: color6BC8AA on both for states 1 and
                // 2, color6BC8AA left and color_f5f5f5 right for 3, and color_f5f5f5 on both for 4
                // and 5. Other states leave both views untouched.
                if (item.taskState == 1) {
                    v_left_new_task.setBackground(ContextCompat.getDrawable(context, R.color.color6BC8AA));
                    v_right_new_task.setBackground(ContextCompat.getDrawable(context, R.color.color6BC8AA));
                } else if (item.taskState == 2) {
                    v_left_new_task.setBackground(ContextCompat.getDrawable(context, R.color.color6BC8AA));
                    v_right_new_task.setBackground(ContextCompat.getDrawable(context, R.color.color6BC8AA));
                } else if (item.taskState == 3) {
                    v_left_new_task.setBackground(ContextCompat.getDrawable(context, R.color.color6BC8AA));
                    v_right_new_task.setBackground(ContextCompat.getDrawable(context, com.belsavan.easyad.R.color.color_f5f5f5));
                } else if (item.taskState == 4 || item.taskState == 5) {
                    v_left_new_task.setBackground(ContextCompat.getDrawable(context, com.belsavan.easyad.R.color.color_f5f5f5));
                    v_right_new_task.setBackground(ContextCompat.getDrawable(context, com.belsavan.easyad.R.color.color_f5f5f5));
                }
            }
        }
    }
}
