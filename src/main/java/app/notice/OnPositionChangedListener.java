package app.notice;

/**
 * Callback notified with the new position whenever it changes.
 */
public interface OnPositionChangedListener {

    void onPositionChanged(int position);
}
