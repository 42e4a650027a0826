package com.fentaza.dm.websocket.bean;

import java.io.Serializable;

/**
 * The answer to an order request, handed to the result pages.
 */
public class OrderAdd implements Serializable {
}
