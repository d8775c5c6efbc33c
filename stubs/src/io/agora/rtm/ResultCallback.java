// Stand-in for Agora RTM 2's ResultCallback (io.agora:agora-rtm, not served here): the outcome of an
// asynchronous RTM call.
package io.agora.rtm;

public interface ResultCallback<T> {
    void onSuccess(T responseInfo);

    void onFailure(ErrorInfo errorInfo);
}
