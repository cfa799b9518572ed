// Stand-in for the image slider (com.denzcoskun.imageslider), which is not served here: shows one
// slide (picture, title, text) at a time, moves on when tapped, and tells its done listener after the
// last slide.
package com.denzcoskun.imageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.model3.ItemInfo;

/** Slides of the intro: each ItemInfo gives a drawable (kind), a title (name) and a text (path). */
public class ImageSlider extends LinearLayout {
    /** The listener told when the slides are done; read by the intro's click handling. */
    public Object a;
    private final List<ItemInfo> slides = new ArrayList<>();
    private final ImageView image;
    private final TextView title;
    private final TextView text;
    private int current;

    public ImageSlider(Context context) {
        this(context, null);
    }

    public ImageSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        image = new ImageView(context);
        title = new TextView(context);
        text = new TextView(context);
        addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setOnClickListener(v -> next());
    }

    public void setImageList(List<? extends ItemInfo> items) {
        slides.clear();
        slides.addAll(items);
        showSlide(0);
    }

    /** Shows the next slide; a tap on the last one runs the done listener. */
    public void next() {
        if (current + 1 < slides.size()) {
            showSlide(current + 1);
        } else if (a instanceof Runnable) {
            ((Runnable) a).run();
        }
    }

    public void setItemDoneListener(Object listener) {
        a = listener;
    }

    private void showSlide(int index) {
        current = index;
        if (index >= slides.size()) {
            return;
        }
        ItemInfo slide = slides.get(index);
        Integer kind = slide.getKind();
        if (kind != null && kind != 0) {
            image.setImageResource(kind);
        }
        title.setText(slide.getName());
        text.setText(slide.getPath());
    }
}
