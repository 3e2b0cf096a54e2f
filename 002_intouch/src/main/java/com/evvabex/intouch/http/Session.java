package com.evvabex.intouch.http;

import com.evvabex.intouch.common.beans.PublisherBean;
import org.joda.time.DateTime;

/**
 * A publisher's login session. The client holds it as the token "id-magicNumber"; SessionManager
 * gives the id and magic number and keeps the session until logout or timeout.
 */
public class Session {
    private int id;
    /**
     * Together with id it forms the token: id 12 and magic number 987 give "12-987".
     */
    private long magicNumber;
    /**
     * Starts as an empty bean rather than null.
     */
    private PublisherBean publisherBean = new PublisherBean();
    private final DateTime started = new DateTime();
    /**
     * Only touch() moves lastActivity; started stays at the creation time.
     */
    private DateTime lastActivity = new DateTime();

    public int getId() { return id; }

    public void setId(int id) { this.id = id; }

    public long getMagicNumber() { return magicNumber; }

    public void setMagicNumber(long magicNumber) { this.magicNumber = magicNumber; }

    public PublisherBean getPublisherBean() { return publisherBean; }

    public void setPublisherBean(PublisherBean publisherBean) { this.publisherBean = publisherBean; }

    public DateTime getStarted() { return started; }

    public DateTime getLastActivity() { return lastActivity; }

    /** Marks the session as active now. */
    public void touch() { lastActivity = new DateTime(); }

    /** The token the client sends as sessionId. */
    public String toToken() { return id + "-" + magicNumber; }
}
