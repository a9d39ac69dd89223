// Stand-in for Readium's org.readium.r2.shared.publication.protection.ContentProtection (not served here):
// the type of what LcpService.contentProtection() returns and Streamer takes. No DRM scheme is implemented.
package org.readium.r2.shared.publication.protection

interface ContentProtection
