// Stand-in for HandlerThread.
package net.neoforged.neoforge.network.registration;

public enum HandlerThread { MAIN, NETWORK }
