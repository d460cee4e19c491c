// Stand-in for NewbieGuide (com.github.huburt-Hu:NewbieGuide), which no registry here serves.
package com.app.hubert.guide.core;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.lifecycle.FragmentLifecycle;
import com.app.hubert.guide.lifecycle.ListenerFragment;
import com.app.hubert.guide.lifecycle.V4ListenerFragment;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;

/**
 * Shows a guide's pages one after another over the activity's content: a dimmed layer with the
 * highlighted views cut out, and the page's layout on top. A guide with a label shows once, unless
 * it is to always show. It goes when its activity or fragment is destroyed.
 */
public class Controller {
    private static final String LISTENER_FRAGMENT = "listener_fragment";
    private final Builder builder;
    private final SharedPreferences shown;
    private GuideLayout current;
    private int index;

    Controller(Builder builder) {
        this.builder = builder;
        this.shown = builder.activity.getSharedPreferences("NewbieGuide", Context.MODE_PRIVATE);
    }

    public void show() {
        if (current != null || builder.guidePages.isEmpty()) {
            return;
        }
        if (!builder.alwaysShow && builder.label != null && shown.getBoolean(builder.label, false)) {
            return;
        }
        listenToLifecycle();
        if (builder.label != null) {
            shown.edit().putBoolean(builder.label, true).apply();
        }
        index = 0;
        showPage();
        if (builder.onGuideChangedListener != null) {
            builder.onGuideChangedListener.onShowed(this);
        }
    }

    private void listenToLifecycle() {
        FragmentLifecycle lifecycle = new FragmentLifecycle() {
            @Override
            public void onStart() {
            }

            @Override
            public void onStop() {
            }

            @Override
            public void onDestroyView() {
                remove();
            }

            @Override
            public void onDestroy() {
                remove();
            }
        };
        if (builder.fragment != null) {
            androidx.fragment.app.FragmentManager fm = builder.fragment.getChildFragmentManager();
            V4ListenerFragment listener = (V4ListenerFragment) fm.findFragmentByTag(LISTENER_FRAGMENT);
            if (listener == null) {
                listener = new V4ListenerFragment();
                fm.beginTransaction().add(listener, LISTENER_FRAGMENT).commitAllowingStateLoss();
            }
            listener.setListener(lifecycle);
        } else {
            android.app.FragmentManager fm = builder.activity.getFragmentManager();
            ListenerFragment listener = (ListenerFragment) fm.findFragmentByTag(LISTENER_FRAGMENT);
            if (listener == null) {
                listener = new ListenerFragment();
                fm.beginTransaction().add(listener, LISTENER_FRAGMENT).commitAllowingStateLoss();
            }
            listener.setListener(lifecycle);
        }
    }

    private void showPage() {
        Activity activity = builder.activity;
        ViewGroup root = activity.findViewById(android.R.id.content);
        current = new GuideLayout(activity, builder.guidePages.get(index));
        root.addView(current, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Goes to the next page, or ends the guide after the last. */
    void next() {
        removeCurrent();
        index++;
        if (index < builder.guidePages.size()) {
            showPage();
        } else if (builder.onGuideChangedListener != null) {
            builder.onGuideChangedListener.onRemoved(this);
        }
    }

    public void remove() {
        if (current == null) {
            return;
        }
        removeCurrent();
        index = builder.guidePages.size();
        if (builder.onGuideChangedListener != null) {
            builder.onGuideChangedListener.onRemoved(this);
        }
    }

    private void removeCurrent() {
        if (current != null && current.getParent() != null) {
            ((ViewGroup) current.getParent()).removeView(current);
        }
        current = null;
    }

    /** One page on screen. */
    private class GuideLayout extends FrameLayout {
        private final GuidePage page;
        private final Paint cut = new Paint(Paint.ANTI_ALIAS_FLAG);

        GuideLayout(Context context, GuidePage page) {
            super(context);
            this.page = page;
            setWillNotDraw(false);
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            cut.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            setClickable(true);
            if (page.layoutResId != 0) {
                View view = LayoutInflater.from(context).inflate(page.layoutResId, this, false);
                addView(view);
                if (page.onLayoutInflatedListener != null) {
                    page.onLayoutInflatedListener.onLayoutInflated(view, Controller.this);
                }
            }
        }

        private RectF bounds(HighLight light) {
            Rect rect = new Rect();
            light.view.getGlobalVisibleRect(rect);
            int[] own = new int[2];
            getLocationOnScreen(own);
            RectF r = new RectF(rect);
            r.offset(-own[0], -own[1]);
            r.inset(-light.padding, -light.padding);
            return r;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // This stub always dims with this fixed colour, while the library lets each page set
            // its own background colour.
            canvas.drawColor(0xB2000000);
            for (HighLight light : page.highLights) {
                RectF r = bounds(light);
                switch (light.shape) {
                    case CIRCLE:
                        canvas.drawCircle(r.centerX(), r.centerY(), Math.max(r.width(), r.height()) / 2, cut);
                        break;
                    case OVAL:
                        canvas.drawOval(r, cut);
                        break;
                    case ROUND_RECTANGLE:
                        canvas.drawRoundRect(r, light.round, light.round, cut);
                        break;
                    default:
                        canvas.drawRect(r, cut);
                }
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() != MotionEvent.ACTION_UP) {
                return true;
            }
            for (HighLight light : page.highLights) {
                if (light.options != null && light.options.onClickListener != null
                        && bounds(light).contains(event.getX(), event.getY())) {
                    light.options.onClickListener.onClick(light.view);
                    return true;
                }
            }
            if (page.everywhereCancelable) {
                next();
            }
            return true;
        }
    }
}
