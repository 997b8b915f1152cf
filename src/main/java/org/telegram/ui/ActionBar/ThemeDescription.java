/*
 * A plain value object that a screen builds to say which colour key applies to which view, list
 * cell classes, paints or drawables. Its fields are final and public; the object only carries
 * them, and it applies nothing itself.
 */
package org.telegram.ui.ActionBar;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Names a colour key and what it colours on a screen: a view, or the cells of a list by class,
 * their paints or drawables. The delegate is told when the colour was set.
 */
public class ThemeDescription {

    /**
     * Each flag is a separate bit, so a screen can combine several with |.
     */
    public static final int FLAG_BACKGROUND = 1;
    public static final int FLAG_BACKGROUNDFILTER = 32;
    public static final int FLAG_AB_ITEMSCOLOR = 64;
    public static final int FLAG_AB_TITLECOLOR = 128;
    public static final int FLAG_AB_SELECTORCOLOR = 256;
    public static final int FLAG_SELECTOR = 512;
    public static final int FLAG_LISTGLOWCOLOR = 1024;

    public interface ThemeDescriptionDelegate {
        void didSetColor();
    }

    public final View viewToInvalidate;
    public final int changeFlags;
    public final Class[] listClasses;
    public final String[] listClassesFieldName;
    public final Paint[] paintToUpdate;
    public final Drawable[] drawablesToUpdate;
    public final ThemeDescriptionDelegate delegate;
    public final String currentKey;

    public ThemeDescription(View view, int flags, Class[] classes, Paint paint, Drawable[] drawables, ThemeDescriptionDelegate themeDescriptionDelegate, String key) {
        // Wraps a single paint in a one-element array; a null paint stays null. This form passes
        // no field names.
        this(view, flags, classes, null, paint != null ? new Paint[]{paint} : null, drawables, themeDescriptionDelegate, key);
    }

    /**
     * The arrays are stored as given, not copied, so a change to them by the caller shows through
     * here.
     */
    public ThemeDescription(View view, int flags, Class[] classes, String[] classesFields, Paint[] paint, Drawable[] drawables, ThemeDescriptionDelegate themeDescriptionDelegate, String key) {
        viewToInvalidate = view;
        changeFlags = flags;
        listClasses = classes;
        listClassesFieldName = classesFields;
        paintToUpdate = paint;
        drawablesToUpdate = drawables;
        delegate = themeDescriptionDelegate;
        currentKey = key;
    }
}
