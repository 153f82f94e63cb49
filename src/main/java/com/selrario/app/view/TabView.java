/*
 * Two-tab header built from an inflated layout: each side has a title and an underline, styled
 * from XML attributes. Tapping a side calls selectTab to recolor the titles and show only that
 * side's underline, then reports position 0 for left or 1 for right to an optional listener.
 * Callers can also select a tab, rename the titles and swap the two text sizes directly.
 */
package com.selrario.app.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selrario.app.R;
import com.selrario.app.utils.ScreenUtils;

public class TabView extends LinearLayout {
    private Context context;

    private RelativeLayout leftTab;

    private RelativeLayout rightTab;

    private TextView leftTitleView;

    private TextView rightTitleView;

    private View leftLine;

    private View rightLine;

    private int unselectedColor;

    private int selectedColor;

    private int leftTextSize;

    private int rightTextSize;

    private int lineColor;

    private String leftTitleText;

    private String rightTitleText;

    private int lineHeight;

    private int lineWidth;

    private int leftAltTextSize;

    private OnTabSelectListener tabListener;

    public TabView(Context context) {
        super(context);
        this.context = context;
        initViews(null);
    }

    public TabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews(attrs);
    }

    public TabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews(attrs);
    }

    private void initViews(AttributeSet attrs) {
        View v = inflate(context, R.layout.view_tab, null);
        leftTab = (RelativeLayout) v.findViewById(R.id.rl_tab_left);
        rightTab = (RelativeLayout) v.findViewById(R.id.rl_tab_right);
        leftTitleView = (TextView) v.findViewById(R.id.tv_tab_left_title);
        rightTitleView = (TextView) v.findViewById(R.id.tv_tab_right_title);
        leftLine = v.findViewById(R.id.line_left);
        rightLine = v.findViewById(R.id.line_right);
        // Attributes are required: with null attrs, as from the one-argument constructor,
        // construction throws after the layout is inflated but before it is added.
        if (attrs == null) {
            throw new RuntimeException("Wrong initial, must be allocate resources.");
        }
        // Values are read by index into the TabView styleable array; colors fall back to app color
        // resources, and sizes fall back to fixed pixel counts or to dp converted to pixels.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TabView);
        try {
            Resources resources = context.getResources();
            lineColor = typedArray.getColor(11, resources.getColor(R.color.c347776));
            selectedColor = typedArray.getColor(5, resources.getColor(R.color.c347776));
            unselectedColor = typedArray.getColor(6, resources.getColor(R.color.c2b2b2b));
            leftTitleText = typedArray.getString(0);
            rightTitleText = typedArray.getString(1);
            leftAltTextSize = typedArray.getDimensionPixelSize(4, 15);
            rightTextSize = typedArray.getDimensionPixelSize(3, 15);
            leftTextSize = typedArray.getDimensionPixelSize(2, 16);
            lineHeight = typedArray.getDimensionPixelOffset(9, ScreenUtils.dpToPx(context, 3));
            lineWidth = typedArray.getDimensionPixelOffset(10, ScreenUtils.dpToPx(context, 65));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            typedArray.recycle();
        }

        addView(v);

        // The left tab starts styled as selected, but underline visibility stays as the layout
        // defines it until selectTab runs.
        leftTitleView.setTextColor(selectedColor);
        leftTitleView.setText(leftTitleText);
        leftTitleView.setTextSize(leftTextSize);

        rightTitleView.setTextColor(unselectedColor);
        rightTitleView.setText(rightTitleText);
        rightTitleView.setTextSize(rightTextSize);

        leftLine.setBackgroundColor(lineColor);
        // Line size is written into the existing params in place; this runs in the constructor
        // before the first layout, so the new height and width take effect without calling
        // setLayoutParams.
        ViewGroup.LayoutParams lineParams = leftLine.getLayoutParams();
        if (lineParams != null) {
            lineParams.height = lineHeight;
            lineParams.width = lineWidth;
        }

        rightLine.setBackgroundColor(lineColor);
        lineParams = rightLine.getLayoutParams();
        if (lineParams != null) {
            lineParams.height = lineHeight;
            lineParams.width = lineWidth;
        }

        leftTab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The visual state changes before the listener is called, so a listener that reads
                // the view already sees the new selection.
                selectTab(0);
                if (tabListener != null) {
                    tabListener.onTabSelected(0);
                }
            }
        });
        rightTab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(1);
                if (tabListener != null) {
                    tabListener.onTabSelected(1);
                }
            }
        });
    }

    public void selectTab(int position) {
        // Positions other than 0 and 1 leave everything unchanged.
        if (position == 0) {

            leftTitleView.setTextColor(selectedColor);

            rightTitleView.setTextColor(unselectedColor);

            leftLine.setVisibility(View.VISIBLE);

            rightLine.setVisibility(View.GONE);
        } else if (position == 1){
            leftTitleView.setTextColor(unselectedColor);

            rightTitleView.setTextColor(selectedColor);

            leftLine.setVisibility(View.GONE);

            rightLine.setVisibility(View.VISIBLE);
        }
    }

    public void setLeftTabTitle(String leftTitle) {
        this.leftTitleText = leftTitle;
        leftTitleView.setText(leftTitleText);
    }

    public void setRightTabTitle(String rightTitle) {
        this.rightTitleText = rightTitle;
        rightTitleView.setText(rightTitleText);
    }

    public void setTextSize(boolean isSameSize) {
        // true restores each tab's own size; false swaps them, so with the defaults of 16 left and
        // 15 right, the left title becomes 15 and the right becomes 16.
        if (isSameSize) {
            leftTitleView.setTextSize(leftTextSize);
            rightTitleView.setTextSize(rightTextSize);
        } else {
            leftTitleView.setTextSize(rightTextSize);
            rightTitleView.setTextSize(leftTextSize);
        }
    }

    /**
     * Only one listener is held; a new call replaces it, and null turns notifications off.
     */
    public void setOnTabListener(OnTabSelectListener listener) {
        tabListener = listener;
    }

    public interface OnTabSelectListener {

        void onTabSelected(int position);
    }
}
