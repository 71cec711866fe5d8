/*
 * Common type for zero-length spans that mark list item starts.
 */
package com.valvonix.uikit.view.html_text

interface Mark
