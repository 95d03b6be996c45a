package com.alvenex.audio.widget.view.recorderWave

/**
 * Eighteen seconds written as 18 * 1000 milliseconds.
 */
private const val SHORT_RECORD = 18 * 1000
private const val DEFAULT_GRID_STEP = 2000L

private const val DEFAULT_WIDTH_SCALE = 1.5
private const val ANIMATION_DURATION = 330
