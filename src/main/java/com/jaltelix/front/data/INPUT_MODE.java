/*
 * Lists the three input sources: pad, mouse and Kinect.
 */
package com.jaltelix.front.data;

public enum INPUT_MODE {
	PAD,
	MOUSE,
	KINECT
}
