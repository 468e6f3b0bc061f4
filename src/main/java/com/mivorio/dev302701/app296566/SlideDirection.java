package com.mivorio.dev302701.app296566;

/**
 * Where a shown DashboardItem slides out to; NONE keeps it in place.
 */
public enum SlideDirection
{
   UP, DOWN, NONE
}
