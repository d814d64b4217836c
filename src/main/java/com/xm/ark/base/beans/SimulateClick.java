package com.xm.ark.base.beans;

import java.io.Serializable;

/**
 * Simulated-click setting of a winning dialog.
 */
public class SimulateClick implements Serializable {
}
