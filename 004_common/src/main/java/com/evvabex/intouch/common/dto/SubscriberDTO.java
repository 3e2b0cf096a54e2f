/*
 * Carries one subscriber's id, name and transport name, and its list of channels.
 */
package com.evvabex.intouch.common.dto;

import io.micronaut.core.annotation.Introspected;
import io.swagger.v3.oas.annotations.media.Schema;
import java.util.ArrayList;
import java.util.List;

@Introspected
@Schema(name = "SubscriberDTO")
public class SubscriberDTO {
    private int id = 0;
    private String name = "";
    private String transportName = "";
    /**
     * Each instance starts with its own empty ArrayList. getChannels returns that live list, so
     * adding to it changes this DTO, and setChannels keeps the caller's list, null included.
     */
    private List<ChannelDTO> channels = new ArrayList<>();

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getTransportName() { return transportName; }
    public void setTransportName(String transportName) { this.transportName = transportName; }
    public List<ChannelDTO> getChannels() { return channels; }
    public void setChannels(List<ChannelDTO> channels) { this.channels = channels; }
}
