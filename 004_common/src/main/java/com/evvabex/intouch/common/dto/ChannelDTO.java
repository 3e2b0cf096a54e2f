/*
 * A subscriber channel: id, subscriber name, transport name, address and an inbound-enabled flag,
 * each with a get/set pair.
 */
package com.evvabex.intouch.common.dto;

import io.micronaut.core.annotation.Introspected;
import io.swagger.v3.oas.annotations.media.Schema;

@Introspected
@Schema(name = "ChannelDTO")
public class ChannelDTO {
    /**
     * Defaults are 0, empty strings and false, so a new DTO holds no nulls until a setter is
     * passed one.
     */
    private int id = 0;
    private String subscriberName = "";
    private String transportName = "";
    private String address = "";
    private boolean inboundEnabled = false;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getSubscriberName() { return subscriberName; }
    public void setSubscriberName(String subscriberName) { this.subscriberName = subscriberName; }
    public String getTransportName() { return transportName; }
    public void setTransportName(String transportName) { this.transportName = transportName; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    /**
     * The boolean getter uses the get prefix; JavaBeans tools accept it for a boolean just as they
     * accept is.
     */
    public boolean getInboundEnabled() { return inboundEnabled; }
    public void setInboundEnabled(boolean inboundEnabled) { this.inboundEnabled = inboundEnabled; }
}
