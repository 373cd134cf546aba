/*
 * Inflates or binds the home menu layout and keeps direct references to its views. Both inflate
 * overloads end in bind, which hands the root to the constructor. The constructor resolves each
 * required view through find, so a layout that lacks any listed id fails at bind time rather than
 * on first use. The root view must itself be a DrawerLayout, because the constructor casts it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import com.brinotix.utranslate.R;

/**
 * View binding of layout fragment_menu. The home menu: the feature grid in a MotionLayout and the drawer (header layout menu_drawer_header).
 */
public final class MenuBinding implements ViewBinding {
    private final androidx.drawerlayout.widget.DrawerLayout rootView;
    public final androidx.drawerlayout.widget.DrawerLayout drawerLayout;
    public final androidx.constraintlayout.motion.widget.MotionLayout motionLayout;
    public final android.widget.ImageView imgMenu;
    public final android.widget.ImageView imgPush;
    public final android.widget.ImageView overlayIcon;
    public final android.widget.ImageView premiumButton;
    public final android.view.View offlineItem;
    public final android.view.View animOverlay;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final com.google.android.material.navigation.NavigationView navigationView;
    /** The same view as {@link #drawerLayout}. */
    public final androidx.drawerlayout.widget.DrawerLayout menuLayout;

    private MenuBinding(View root) {
        // The cast throws ClassCastException if bind is given a root that is not a DrawerLayout.
        rootView = (androidx.drawerlayout.widget.DrawerLayout) root;
        // findViewById also matches the view it is called on, so this can be the same object as
        // rootView when the root carries this id.
        drawerLayout = find(root, R.id.drawerLayout);
        motionLayout = find(root, R.id.motionLayout);
        imgMenu = find(root, R.id.imgMenu);
        imgPush = find(root, R.id.imgPush);
        overlayIcon = find(root, R.id.overlayIcon);
        premiumButton = find(root, R.id.premiumButton);
        offlineItem = find(root, R.id.offlineItem);
        animOverlay = find(root, R.id.animOverlay);
        recyclerView = find(root, R.id.recyclerView);
        navigationView = find(root, R.id.navigationView);
        menuLayout = drawerLayout;
    }

    @Override
    public androidx.drawerlayout.widget.DrawerLayout getRoot() {
        return rootView;
    }

    public static MenuBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not resolved against any container.
        return inflate(inflater, null, false);
    }

    public static MenuBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so that the root gets layout params suited to it; attaching
        // happens below. When attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.fragment_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MenuBinding bind(View root) {
        return new MenuBinding(root);
    }

    /**
     * The result is cast to whatever type the caller's field expects, so an id that names a view
     * of another type throws ClassCastException at the assignment. A missing id throws
     * NullPointerException with the resource name of that id.
     */
    private static <T extends View> T find(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
