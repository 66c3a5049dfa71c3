/* Replacement for a renamed pull-to-refresh library, handed on to androidx swiperefreshlayout. */
package lib.refresh.core.core.core;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class RefreshLayout extends SwipeRefreshLayout {
    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Ends the refreshing state. */
    public void finishRefresh() {
        setRefreshing(false);
    }
}
