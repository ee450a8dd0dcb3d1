package org.dorvarel.model.remote.entity.missions;

public class MissionTaskModel {
}
