// Stand-in for SwipeRecyclerView 1.x on androidx (the served 1.x is android.support-based): a
// RecyclerView whose rows carry a menu built by the SwipeMenuCreator. Each row of the adapter is
// wrapped in a horizontal strip [left menu][row][right menu]; swiping a row to the left opens its
// right menu (to the right: its left menu), swiping back closes it; smoothOpenMenu(position) opens
// it from code. Tapping a button calls the SwipeMenuItemClickListener with the button's index and
// the row's adapter position; the menu stays open until the bridge closes it. One menu is open at
// a time.
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class SwipeMenuRecyclerView extends RecyclerView {

    private SwipeMenuCreator menuCreator;
    private SwipeMenuItemClickListener menuItemClickListener;
    private MenuHolder openHolder;
    private final int touchSlop;
    private float downX;
    private float downY;
    private MenuHolder touchedHolder;
    private boolean swiped;

    public SwipeMenuRecyclerView(Context context) {
        this(context, null);
    }

    public SwipeMenuRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setSwipeMenuCreator(SwipeMenuCreator creator) {
        menuCreator = creator;
    }

    public void setSwipeMenuItemClickListener(SwipeMenuItemClickListener listener) {
        menuItemClickListener = listener;
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        openHolder = null;
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    /**
     * Opens the menu of the row at this adapter position (its right menu, or its left one when it
     * has no right menu). The row must be laid out.
     */
    public void smoothOpenMenu(int position) {
        ViewHolder holder = findViewHolderForAdapterPosition(position);
        if (holder instanceof MenuHolder) {
            MenuHolder menuHolder = (MenuHolder) holder;
            if (!open(menuHolder, true)) {
                open(menuHolder, false);
            }
        }
    }

    /** Closes the open menu, if any. */
    public void smoothCloseMenu() {
        if (openHolder != null) {
            openHolder.close();
            openHolder = null;
        }
    }

    /**
     * A menu appears at once in this stub: its buttons are built and shown beside the content,
     * which narrows to make room for them. SwipeRecyclerView instead slides the row aside with an
     * animation, even when the menu is opened from code.
     */
    private boolean open(MenuHolder holder, boolean rightSide) {
        smoothCloseMenu();
        if (menuCreator == null) {
            return false;
        }
        SwipeMenu left = new SwipeMenu();
        SwipeMenu right = new SwipeMenu();
        menuCreator.onCreateMenu(left, right, holder.getItemViewType());
        SwipeMenu menu = rightSide ? right : left;
        if (menu.items.isEmpty()) {
            return false;
        }
        LinearLayout box = rightSide ? holder.rightBox : holder.leftBox;
        for (int i = 0; i < menu.items.size(); i++) {
            final int index = i;
            View button = menu.items.get(i).createView();
            button.setOnClickListener(v -> {
                int adapterPosition = holder.getAdapterPosition();
                if (menuItemClickListener != null && adapterPosition != NO_POSITION) {
                    menuItemClickListener.onItemClick(new SwipeMenuBridge(this, index), adapterPosition);
                }
            });
            box.addView(button);
        }
        box.setVisibility(VISIBLE);
        openHolder = holder;
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        boolean intercept = super.onInterceptTouchEvent(e);
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = e.getX();
            downY = e.getY();
            swiped = false;
            View child = findChildViewUnder(downX, downY);
            ViewHolder holder = child == null ? null : getChildViewHolder(child);
            touchedHolder = holder instanceof MenuHolder ? (MenuHolder) holder : null;
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE && !swiped && touchedHolder != null) {
            float dx = e.getX() - downX;
            float dy = e.getY() - downY;
            // Once the move passes the touch slop, the menu opens or shuts in one step here. In
            // SwipeRecyclerView the row follows the finger and settles open or closed on release.
            if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                swiped = true;
                boolean menuOpenHere = openHolder == touchedHolder;
                if (menuOpenHere) {
                    smoothCloseMenu();
                } else {
                    open(touchedHolder, dx < 0);
                }
                return true;
            }
        }
        return intercept;
    }

    private static class MenuHolder extends ViewHolder {

        final ViewHolder inner;
        final LinearLayout leftBox;
        final LinearLayout rightBox;

        MenuHolder(LinearLayout row, ViewHolder inner, LinearLayout leftBox, LinearLayout rightBox) {
            super(row);
            this.inner = inner;
            this.leftBox = leftBox;
            this.rightBox = rightBox;
        }

        void close() {
            leftBox.removeAllViews();
            leftBox.setVisibility(GONE);
            rightBox.removeAllViews();
            rightBox.setVisibility(GONE);
        }
    }

    private class MenuAdapter extends Adapter<MenuHolder> {

        private final Adapter inner;

        MenuAdapter(Adapter inner) {
            this.inner = inner;
            setHasStableIds(inner.hasStableIds());
            inner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyItemRangeChanged(positionStart, itemCount);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyItemRangeInserted(positionStart, itemCount);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart, itemCount);
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    notifyDataSetChanged();
                }
            });
        }

        @NonNull
        @Override
        public MenuHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ViewHolder innerHolder = inner.onCreateViewHolder(parent, viewType);
            View content = innerHolder.itemView;
            ViewGroup.LayoutParams lp = content.getLayoutParams();
            RecyclerView.LayoutParams rowParams = lp instanceof MarginLayoutParams
                    ? new RecyclerView.LayoutParams((MarginLayoutParams) lp)
                    : new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            int height = lp != null && lp.height >= 0 ? lp.height : ViewGroup.LayoutParams.WRAP_CONTENT;
            rowParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            rowParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            Context context = parent.getContext();
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setLayoutParams(rowParams);
            LinearLayout leftBox = new LinearLayout(context);
            LinearLayout rightBox = new LinearLayout(context);
            leftBox.setVisibility(GONE);
            rightBox.setVisibility(GONE);
            row.addView(leftBox, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            row.addView(content, new LinearLayout.LayoutParams(0, height, 1f));
            row.addView(rightBox, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return new MenuHolder(row, innerHolder, leftBox, rightBox);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(@NonNull MenuHolder holder, int position) {
            if (openHolder == holder) {
                openHolder = null;
            }
            holder.close();
            inner.onBindViewHolder(holder.inner, position);
        }

        @Override
        public int getItemViewType(int position) {
            return inner.getItemViewType(position);
        }

        @Override
        public long getItemId(int position) {
            return inner.getItemId(position);
        }

        @Override
        public int getItemCount() {
            return inner.getItemCount();
        }
    }
}
