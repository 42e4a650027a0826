package com.fentaza.dm.websocket.bean;

/**
 * A price tick of one symbol, pushed while the symbol is subscribed.
 */
public class RealtimePrice extends QuoteItem {
}
