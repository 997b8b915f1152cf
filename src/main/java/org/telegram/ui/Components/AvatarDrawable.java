/*
 * Draws a filled circle sized to the smaller side of the bounds, with up to two upper-cased
 * initials centred in it. setInfo picks the fill from a fixed palette by id, rebuilds the initials
 * and asks for a redraw. The User and Chat overloads both feed the three-argument setInfo and
 * ignore null; a chat passes its title as the first name and no last name.
 */
package org.telegram.ui.Components;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.Theme;

/**
 * A user's stand-in picture: a circle in a colour picked by the user's id, with the initials
 * of the first and last name; "?" when the user has no name.
 */
public class AvatarDrawable extends Drawable {

    /**
     * Indexed by id modulo its length, so the same id always gets the same colour.
     */
    private static final int[] colors = {0xffe0584a, 0xffef8a3c, 0xff8b7fe8, 0xff62b745, 0xff4fb3cc, 0xff4a8fd6, 0xffe56a93};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Stays "?" until setInfo finds a non-blank name.
     */
    private String initials = "?";

    public AvatarDrawable() {
        paint.setColor(colors[0]);
        // The theme colour is read once here, when the drawable is built.
        textPaint.setColor(Theme.getColor(Theme.key_avatar_text));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setInfo(TLRPC.User user) {
        if (user != null) {
            setInfo(user.id, user.first_name, user.last_name);
        }
    }

    public void setInfo(TLRPC.Chat chat) {
        if (chat != null) {
            setInfo(chat.id, chat.title, null);
        }
    }

    public void setInfo(int id, String firstName, String lastName) {
        // Java's remainder keeps the sign of id, hence the abs: id -9 gives -9 % 7 = -2, so index
        // 2; id 10 gives index 3.
        paint.setColor(colors[Math.abs(id % colors.length)]);
        StringBuilder builder = new StringBuilder();
        appendInitial(builder, firstName);
        appendInitial(builder, lastName);
        // For "ann" and null this yields "A"; for two blank names it yields "?". toUpperCase uses
        // the default locale.
        initials = builder.length() > 0 ? builder.toString().toUpperCase() : "?";
        invalidateSelf();
    }

    private static void appendInitial(StringBuilder builder, String name) {
        if (name != null && !name.trim().isEmpty()) {
            // trim skips leading spaces, and appendCodePoint keeps a character made of a surrogate
            // pair whole.
            builder.appendCodePoint(name.trim().codePointAt(0));
        }
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float size = Math.min(bounds.width(), bounds.height());
        canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), size / 2, paint);
        // The text is 40% of the diameter: a 100 px square gets radius 50 and text size 40.
        textPaint.setTextSize(size * 0.4f);
        // Ascent is negative and descent positive, so subtracting their half-sum moves the
        // baseline so the glyph box is centred vertically.
        float baseline = bounds.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(initials, bounds.exactCenterX(), baseline, textPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        textPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        // Only the circle takes the filter; the initials keep their colour.
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // The corners outside the circle stay transparent.
        return PixelFormat.TRANSLUCENT;
    }
}
