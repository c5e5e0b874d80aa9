// Stand-in for the chat SDK's HTTP service interface; calls name it as their service.
package im.crisp.client.internal.m;

public interface b_2 {
}
