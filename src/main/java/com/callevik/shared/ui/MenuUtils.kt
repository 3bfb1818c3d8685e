/*
 * Tints menu item icons with a base color. The alpha follows each item's enabled state: 0xFF when
 * enabled and 0x4D (77 of 255) when disabled. The Toolbar entry point and the context-only Menu
 * overload both end in the color-taking Menu overload. That overload walks every item, recurses
 * into submenus with the ui_700 color, and tints the search and close icons of any SearchView
 * action view.
 */
package com.callevik.shared.ui

import android.content.Context
import android.content.res.ColorStateList
import android.view.Menu
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.MenuItemCompat
import com.callevik.legacy.common.utilities.ResUtils
import com.callevik.shared.R

/**
 * Sets the opacity of the icons in the [Toolbar].  Also pads the title of a lone menu item
 * that has no icon.
 */
fun Toolbar?.setMenuIconOpacity() {
    val toolbar = this ?: return
    val menu: Menu = toolbar.menu ?: return
    menu.setMenuIconOpacity(toolbar.context)

    if (menu.size() == 1 && menu.getItem(0).icon == null) {
        menu.getItem(0).apply {
            // Trimming before appending two spaces keeps repeated calls from growing the title:
            // "Save" becomes "Save  " and stays so on a second call.
            title = title.toString().trim() + "  "
        }
    }
}

fun Menu.setMenuIconOpacity(context: Context?, color: Int) {
    context ?: return

    for (index in 0 until size()) {
        getItem(index)?.let {
            it.icon ?: return@let
            MenuItemCompat.setIconTintList(it, ColorStateList.valueOf(ColorUtils.setAlphaComponent(color, if (it.isEnabled) 0xFF else 0x4D)))
        }

        getItem(index)?.apply {
            if (hasSubMenu()) {
                // Submenus use ui_700 rather than the caller's color, at every nesting depth.
                subMenu?.setMenuIconOpacity(context, ContextCompat.getColor(context, R.color.ui_700))
            }
        }

        getItem(index)?.let { item ->
            if (item.actionView is SearchView) {
                (item.actionView as SearchView).apply {
                    (findViewById<View>(R.id.search_button) as? ImageView)?.apply {
                        tintImageDrawable(this, color, item.isEnabled)
                    }

                    (findViewById<View>(R.id.search_close_btn) as? ImageView)?.apply {
                        tintImageDrawable(this, color, item.isEnabled)
                    }
                }
            }
        }
    }
}

private fun tintImageDrawable(view: ImageView, color: Int, enabled: Boolean) {
    view.imageTintList = ColorStateList.valueOf(ColorUtils.setAlphaComponent(color, if (enabled) 0xFF else 0x4D))
}

fun Menu.setMenuIconOpacity(context: Context?) {
    context ?: return
    // The default base color is what ResUtils.getColor returns for the colorControlNormal theme
    // attribute.
    setMenuIconOpacity(context, ResUtils.getColor(context, R.attr.colorControlNormal))
}
