/*
 * Stores the open button, delete button and title text of a data_item row exactly as passed in,
 * with no lookup or null check. getRoot returns openButton, so a click listener set on it covers
 * the same view as the row itself.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for a saved-conversation row (layout data_item). The whole row is the open button.
 */
public final class DataItemBinding implements ViewBinding {
    public final LinearLayout openButton;
    public final ImageView deleteButton;
    public final TextView titleText;

    public DataItemBinding(LinearLayout openButton, ImageView deleteButton, TextView titleText) {
        this.openButton = openButton;
        this.deleteButton = deleteButton;
        this.titleText = titleText;
    }

    @Override
    public final View getRoot() {
        return this.openButton;
    }
}
