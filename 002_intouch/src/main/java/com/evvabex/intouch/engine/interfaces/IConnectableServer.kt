package com.evvabex.intouch.engine.interfaces

/** A server connection a connector task may be handed. */
interface IConnectableServer
