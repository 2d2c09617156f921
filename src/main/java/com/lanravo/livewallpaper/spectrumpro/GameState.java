/*
 * Engine phases; the scroller handles touch and pan only when Running.
 */
package com.lanravo.livewallpaper.spectrumpro;

enum GameState {

	Setup, Running
}
