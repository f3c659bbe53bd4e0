// Stand-in for the APM SDK: the HTTP service it reports through (the app only holds one).
package com.bytedance.services.apm.api;

public interface IHttpService {
}
