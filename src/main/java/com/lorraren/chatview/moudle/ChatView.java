/*
 * Draws a speech-bubble view whose background changes when pressed. The constructor reads the chat
 * styleable attributes into public fields, then installs the drawable from getSelectorBackground,
 * which builds two ChatArrowShape instances from those fields inside a StateListDrawable. Changing
 * a field later shows nothing until getSelectorBackground is called again and its result set as
 * the background.
 */
package com.lorraren.chatview.moudle;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;

import lib.chatview.core.internal.BaseChatView;
import lib.chatview.core.internal.ChatArrowShape;

@SuppressLint("AppCompatCustomView")
public class ChatView extends BaseChatView {

    public StateListDrawable stateDrawable;
    public ChatArrowShape shapeDrawable;

    public String arrowDirection = "left";
    public boolean arrowCenter = false;
    public int arrowWidth = 15, arrowHeight = 30;
    public int strokeWidth = 3;// 线宽
    public int arrowUpDistance = 50;// 箭头距离气泡顶部距离
    public int cornerRadius = 40;//气泡角弧度大小
    public int strokeColor = Color.parseColor("#CCCCCC"), fillColor = Color.parseColor("#66CCFF");
    /**
     * Both pressed colours start as the normal stroke colour, so a view without press attributes
     * draws its pressed stroke and fill in that colour.
     */
    public int pressStrokeColor = strokeColor, pressFillColor = strokeColor;

    public ChatView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.chat);

        arrowCenter = a.getBoolean(R.styleable.chat_is_arrow_center, false);
        a.getBoolean(R.styleable.chat_has_stroke, false);// 是否有描边
        strokeWidth = a.getDimensionPixelSize(R.styleable.chat_stroke_width, 3);
        // getString returns null when the attribute is absent, so the "left" initial value is
        // replaced here, and ChatArrowShape receives whatever results.
        arrowDirection = a.getString(R.styleable.chat_arrow_direction);
        arrowUpDistance = a.getDimensionPixelSize(R.styleable.chat_arrow_up_distance, 50);
        cornerRadius = a.getDimensionPixelSize(R.styleable.chat_conner_radius, 40);
        // Colour reads fall back to the current field values, while dimension reads repeat numeric
        // defaults in pixels; for example, an unset stroke width gives 3 px.
        strokeColor = a.getColor(R.styleable.chat_stroke_color, strokeColor);
        fillColor = a.getColor(R.styleable.chat_fill_color, fillColor);
        pressStrokeColor = a.getColor(R.styleable.chat_press_stroke_color, pressStrokeColor);
        pressFillColor = a.getColor(R.styleable.chat_press_fill_color, pressFillColor);
        arrowWidth = a.getDimensionPixelSize(R.styleable.chat_arrow_width, 15);
        arrowHeight = a.getDimensionPixelSize(R.styleable.chat_arrow_height, 30);
        // Returns the TypedArray to the system for reuse, so every read must come before this
        // line.
        a.recycle();

        setBackground(getSelectorBackground());
    }

    /**
     * Builds a fresh StateListDrawable on each call, so it holds only the two current entries;
     * StateListDrawable uses the first entry that matches.
     */
    public StateListDrawable getSelectorBackground() {
        stateDrawable = new StateListDrawable();
        // The pressed entry is added first because the empty state set added below matches every
        // state and would otherwise always be chosen.
        shapeDrawable = new ChatArrowShape(arrowWidth, arrowHeight, arrowCenter, strokeWidth, arrowDirection, arrowUpDistance, cornerRadius, pressStrokeColor, pressFillColor);
        stateDrawable.addState(new int[]{android.R.attr.state_pressed}, new ShapeDrawable(shapeDrawable));
        shapeDrawable = new ChatArrowShape(arrowWidth, arrowHeight, arrowCenter, strokeWidth, arrowDirection, arrowUpDistance, cornerRadius, strokeColor, fillColor);
        stateDrawable.addState(new int[]{}, new ShapeDrawable(shapeDrawable));
        return stateDrawable;
    }
}
