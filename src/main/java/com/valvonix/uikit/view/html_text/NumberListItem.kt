/*
 * Item-start marker that carries its number within an ordered list.
 */
package com.valvonix.uikit.view.html_text

internal class NumberListItem(val number: Int) : Mark
