package com.fentaza.dm.websocket.bean;

import java.io.Serializable;

/**
 * The answer to a close request, handed to the close result page.
 */
public class DealAdd implements Serializable {
}
