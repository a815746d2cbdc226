/*
 * Walks a view tree depth first, in child order. texts collects the non-empty text of each
 * TextView and skips every subtree whose root is not VISIBLE. dump writes one indented line for
 * every view, hidden ones included, and marks their visibility. LaunchApp prints both results for
 * the screen it launched.
 */
package com.fenrelia.evvorix;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** Test helper: texts on screen and a printable dump of a view tree. */
public final class ViewTree {
    private ViewTree() {}

    /** Texts of all visible TextViews (and subclasses: Button, EditText, ...) under root. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // A GONE or INVISIBLE view ends the walk for its whole subtree, so its children are never
        // visited, even those marked VISIBLE.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            // Empty or null texts are dropped, so a blank label adds no entry and the list can be
            // empty.
            if (t != null && t.length() > 0) out.add(t.toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    /** Indented dump: class, id name, bounds and text of every view. */
    public static String dump(View root) {
        StringBuilder sb = new StringBuilder();
        dump(root, 0, sb);
        return sb.toString();
    }

    private static void dump(View v, int depth, StringBuilder sb) {
        // Two spaces per level: root starts at column 0, its children at 2, its grandchildren at
        // 4.
        for (int i = 0; i < depth; i++) sb.append("  ");
        sb.append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            try {
                // getResourceEntryName throws a RuntimeException for an id with no resource entry,
                // such as one from View.generateViewId. The catch then prints the id in hex
                // instead.
                sb.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (RuntimeException e) {
                sb.append(" #0x").append(Integer.toHexString(v.getId()));
            }
        }
        // Prints position in the parent, then size; a view at left 0, top 48, sized 1080 by 1872
        // prints as [0,48 1080x1872].
        sb.append(" [").append(v.getLeft()).append(',').append(v.getTop()).append(' ')
          .append(v.getWidth()).append('x').append(v.getHeight()).append(']');
        // Unlike texts, hidden views are still dumped, with their subtrees. Any state other than
        // VISIBLE or GONE is printed as INVISIBLE.
        if (v.getVisibility() != View.VISIBLE) sb.append(v.getVisibility() == View.GONE ? " GONE" : " INVISIBLE");
        // Text is printed even when empty, as "", so a blank TextView is still visible in the
        // dump.
        if (v instanceof TextView) sb.append(" \"").append(((TextView) v).getText()).append('"');
        sb.append('\n');
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1, sb);
        }
    }
}
