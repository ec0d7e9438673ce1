/*
 * Maps job tags to jobs for the job library: the periodic and the immediate refresh tags each
 * build a new EnSalesSyncJob, and any other tag gets null, so this creator makes no job for it.
 */
package com.bratevan.ensales.services;

import android.content.Context;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobCreator;
import com.evernote.android.job.JobManager;

/**
 * Class to create jobs
 */
@SuppressWarnings("ConstantConditions")
public class EnSalesJobCreator implements JobCreator {

	@Override
	public Job create(String tag) {
		switch (tag) {
			case EnSalesSyncJob.APP_JOB_TAG:
			case EnSalesSyncJob.APP_IMMEDIATE_JOB_TAG:
				return new EnSalesSyncJob();
			default:
				return null;
		}
	}

	public static final class AddReceiver extends JobCreator.AddJobCreatorReceiver {

		@Override
		protected void addJobCreator(Context context, JobManager manager) {
		}
	}
}
