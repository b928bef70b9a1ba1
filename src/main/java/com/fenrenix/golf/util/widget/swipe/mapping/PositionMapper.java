package com.fenrenix.golf.util.widget.swipe.mapping;

/**
 * Implementations turn realPosition into another position; no range is imposed here.
 */
public interface PositionMapper {
	/**
	 * Maps the given position to another position.
	 */
	public int mapPosition(int realPosition);
}
