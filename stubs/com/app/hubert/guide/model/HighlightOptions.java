// Stand-in for NewbieGuide (com.github.huburt-Hu:NewbieGuide), which no registry here serves.
package com.app.hubert.guide.model;

import android.view.View;

/** What a tap on a highlight does. */
public class HighlightOptions {
    public View.OnClickListener onClickListener;

    public static class Builder {
        private final HighlightOptions options = new HighlightOptions();

        public Builder setOnClickListener(View.OnClickListener listener) {
            options.onClickListener = listener;
            return this;
        }

        public HighlightOptions build() {
            return options;
        }
    }
}
