/*
 * Callbacks that report a chosen project, a jobset, or a list of jobs to the implementing class.
 */
package com.evvabex.interfaces;

import com.evvabex.intouch.common.dto.JobDTO;
import com.evvabex.intouch.common.dto.JobsetDTO;
import com.evvabex.intouch.common.dto.ProjectDTO;

import java.util.List;

public interface SelectJobsInterface {
	void projectSelected(ProjectDTO projectDTO);
	void jobsetSelected(JobsetDTO jobsetDTO);
	void jobsSelected(List<JobDTO> jobs);
}
