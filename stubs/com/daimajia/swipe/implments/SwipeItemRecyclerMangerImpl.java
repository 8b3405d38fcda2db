// Stand-in for AndroidSwipeLayout (com.daimajia.swipe, not served by any registry): the item
// manager a swipe adapter holds; it keeps which rows are open and, in Single mode, closes the
// others when one opens.
package com.daimajia.swipe.implments;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.util.Attributes;

import java.util.HashSet;
import java.util.Set;

public class SwipeItemRecyclerMangerImpl {
    private Attributes.Mode mMode = Attributes.Mode.Single;
    private final Set<Integer> mOpenPositions = new HashSet<>();
    private final Set<SwipeLayout> mShownLayouts = new HashSet<>();
    private final Set<SwipeLayout> mListened = new HashSet<>();

    /**
     * The adapter is ignored in this stub; the library keeps it.
     */
    public SwipeItemRecyclerMangerImpl(RecyclerView.Adapter<?> adapter) {
    }

    public Attributes.Mode getMode() {
        return mMode;
    }

    public void setMode(Attributes.Mode mode) {
        mMode = mode;
        mOpenPositions.clear();
        mShownLayouts.clear();
    }

    /** Ties the row's swipe layout to its position and shows it open or closed as last left. */
    public void bindView(View view, final int position) {
        // This stub finds the first SwipeLayout in the row's view tree and returns quietly if
        // there is none; the library looks it up by the adapter's swipe layout id and throws when
        // it is missing.
        final SwipeLayout swipe = findSwipeLayout(view);
        if (swipe == null) return;
        if (mListened.add(swipe)) {
            SwipeLayout.SwipeListener l = new SwipeLayout.SwipeListener() {
                @Override
                public void onOpen(SwipeLayout layout) {
                    Object p = layout.getTag();
                    if (!(p instanceof Integer)) return;
                    if (mMode == Attributes.Mode.Single) {
                        mOpenPositions.clear();
                        for (SwipeLayout other : new HashSet<>(mShownLayouts)) {
                            if (other != layout && other.getOpenStatus() != SwipeLayout.Status.Close) other.close();
                        }
                    }
                    mOpenPositions.add((Integer) p);
                }

                @Override
                public void onClose(SwipeLayout layout) {
                    Object p = layout.getTag();
                    if (p instanceof Integer) mOpenPositions.remove(p);
                }
            };
            swipe.addSwipeListener(l);
        }
        swipe.setTag(position);
        mShownLayouts.add(swipe);
        if (mOpenPositions.contains(position)) {
            if (swipe.getOpenStatus() != SwipeLayout.Status.Open) swipe.open();
        } else if (swipe.getOpenStatus() != SwipeLayout.Status.Close) {
            swipe.close();
        }
    }

    public void removeShownLayout(SwipeLayout layout) {
        mShownLayouts.remove(layout);
    }

    public void closeAllItems() {
        mOpenPositions.clear();
        for (SwipeLayout s : new HashSet<>(mShownLayouts)) s.close();
    }

    private static SwipeLayout findSwipeLayout(View view) {
        if (view instanceof SwipeLayout) return (SwipeLayout) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                SwipeLayout found = findSwipeLayout(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
