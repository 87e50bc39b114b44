// Stand-in for the unserved pull-to-refresh library (com.chanven.lib:cptr): a frame around one
// content view (its XML child). Pulling the content down while the handler allows it shows a text
// header above the content; releasing past the header's height starts a refresh, which stays
// open until refreshComplete(). When the content (a RecyclerView or AbsListView) is scrolled to
// its end, the load-more listener is called.
package com.chanven.lib.cptr;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;

public class PtrFrameLayout extends FrameLayout {
    private static final String TEXT_PULL = "下拉刷新";
    private static final String TEXT_RELEASE = "释放立即刷新";
    private static final String TEXT_REFRESHING = "正在刷新...";

    private final TextView header;
    private final int headerHeight;
    private final int touchSlop;
    private View content;
    private PtrHandler ptrHandler;
    private OnLoadMoreListener onLoadMoreListener;
    private boolean refreshing;
    private boolean dragging;
    private boolean atEnd;
    private float downY;
    private float offset;

    public PtrFrameLayout(Context context) {
        this(context, null);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        headerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics());
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        header = new TextView(context);
        header.setGravity(Gravity.CENTER);
        header.setText(TEXT_PULL);
        header.setTranslationY(-headerHeight);
        // Added before the XML children, so the content is child 1.
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, headerHeight, Gravity.TOP));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        content = getChildAt(1);
        if (content instanceof RecyclerView) {
            ((RecyclerView) content).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    checkLoadMore();
                }
            });
        } else if (content instanceof AbsListView) {
            ((AbsListView) content).setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                    checkLoadMore();
                }
            });
        }
    }

    public void setPtrHandler(PtrHandler ptrHandler) {
        this.ptrHandler = ptrHandler;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    /** Starts a refresh as if the user had pulled; there is no animation, so atOnce changes nothing. */
    public void autoRefresh(boolean atOnce) {
        if (!refreshing && ptrHandler != null) {
            beginRefresh();
        }
    }

    public void refreshComplete() {
        refreshing = false;
        header.setText(TEXT_PULL);
        setOffset(0);
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && canStartPull(ev)) {
            dragging = true;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && canStartPull(ev)) {
                    dragging = true;
                }
                if (dragging) {
                    // The content follows the finger at half speed, up to twice the header height.
                    setOffset(Math.min(2 * headerHeight, Math.max(0, (ev.getY() - downY) / 2)));
                    header.setText(offset >= headerHeight ? TEXT_RELEASE : TEXT_PULL);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    if (offset >= headerHeight) {
                        beginRefresh();
                    } else {
                        setOffset(0);
                    }
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private boolean canStartPull(MotionEvent ev) {
        return !refreshing && ptrHandler != null && ev.getY() - downY > touchSlop
                && ptrHandler.checkCanDoRefresh(this, content, header);
    }

    private void beginRefresh() {
        refreshing = true;
        header.setText(TEXT_REFRESHING);
        setOffset(headerHeight);
        ptrHandler.onRefreshBegin(this);
    }

    private void setOffset(float offset) {
        this.offset = offset;
        header.setTranslationY(offset - headerHeight);
        content.setTranslationY(offset);
    }

    /** Calls the load-more listener once each time the scrolled content arrives at its end. */
    private void checkLoadMore() {
        boolean end = content.canScrollVertically(-1) && !content.canScrollVertically(1);
        if (end && !atEnd && onLoadMoreListener != null) {
            onLoadMoreListener.loadMore();
        }
        atEnd = end;
    }
}
