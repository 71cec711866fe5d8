/*
 * Marker type that records where an unordered list item begins.
 */
package com.valvonix.uikit.view.html_text

internal class BulletListItem : Mark
