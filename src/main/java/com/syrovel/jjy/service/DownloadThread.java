/*
 * A thread that only calls resetAndStartDownload, which in turn starts the thread that downloads.
 */
package com.syrovel.jjy.service;

class DownloadThread extends Thread
{

    final DownloadService service;

    DownloadThread(DownloadService service)
    {
        this.service = service;
    }

    @Override
    public void run()
    {
        service.resetAndStartDownload();
    }
}
