// Stand-in for the APM SDK: its default HTTP service (the app only holds one; the stand-in sends no reports).
package com.bytedance.csj.apm.net;

import com.bytedance.services.apm.api.IHttpService;

public class DefaultHttpServiceImpl implements IHttpService {
}
